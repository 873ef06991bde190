/*
 * Supplies password and email validation rules that switch on one scheme check: most getters call
 * SchemeChecker.isScheme with the same literal on every invocation and return scheme-specific
 * values when it is true, defaults otherwise. Nothing is cached, so results follow whatever the
 * checker reports at call time. The whitespace, disallowed-character and alpha-word patterns are
 * the same in both cases.
 */
package app.di4;

import app.ticketing.SchemeChecker;
import app.util2.PasswordRules;
import java.util.regex.Pattern;
import kotlin.text.Regex;

public final class SchemePasswordRules implements PasswordRules {
    @Override
    public int getMinLength() {
        // Returns 25 when the scheme check passes and -1 otherwise.
        return SchemeChecker.isScheme("avantiwestcoast") ? 25 : -1;
    }

    @Override
    public Regex getPunctuationPattern() {
        return SchemeChecker.isScheme("avantiwestcoast")
                ? PasswordRules.Companion.schemePunctuationPattern() : PasswordRules.Companion.defaultPunctuationPattern();
    }

    @Override
    public int getMaxLength() {
        // Returns 10 under the scheme and 8 otherwise.
        return SchemeChecker.isScheme("avantiwestcoast") ? 10 : 8;
    }

    @Override
    public Regex getWhitespacePattern() {
        return PasswordRules.Companion.whitespacePattern();
    }

    @Override
    public Regex getDisallowedCharsPattern() {
        return PasswordRules.Companion.disallowedCharsPattern();
    }

    @Override
    public Regex getDigitPattern() {
        return SchemeChecker.isScheme("avantiwestcoast")
                ? PasswordRules.Companion.schemeDigitPattern() : new Regex("");
    }

    @Override
    public boolean isCaseSensitive() {
        // Equivalent to returning the scheme check itself, true under the scheme and false
        // otherwise; isEmailAllowed follows the same check.
        return SchemeChecker.isScheme("avantiwestcoast") ? true : false;
    }

    @Override
    public Regex getLongEmailPattern() {
        return SchemeChecker.isScheme("avantiwestcoast")
                ? PasswordRules.Companion.schemeLongEmailPattern() : PasswordRules.Companion.defaultLongEmailPattern();
    }

    @Override
    public Regex getEmailPattern() {
        return SchemeChecker.isScheme("avantiwestcoast")
                ? PasswordRules.Companion.schemeEmailPattern() : PasswordRules.Companion.defaultEmailPattern();
    }

    @Override
    public Pattern getNonWordCharsPattern() {
        // Unlike the other getters this returns a java.util.regex.Pattern, so the fallback Regex
        // is converted with toPattern().
        return SchemeChecker.isScheme("avantiwestcoast")
                ? PasswordRules.Companion.schemeNonWordCharsPattern() : new Regex("").toPattern();
    }

    @Override
    public Regex getAlphaWordPattern() {
        return PasswordRules.Companion.alphaWordPattern();
    }

    @Override
    public boolean isEmailAllowed() {
        return SchemeChecker.isScheme("avantiwestcoast") ? true : false;
    }
}
