/*
 * Declares the limits and patterns a password and email policy must supply, such as lengths, case
 * sensitivity, whether an email is allowed, and several Kotlin Regex checks. The nested
 * PasswordPatterns holds one shared instance with every compiled pattern, and both interface
 * constants point to it. Implementations pick which of its patterns to return from the getters.
 */
package app.util2;

import kotlin.text.Regex;

public interface PasswordRules {
	/**
	 * Both this and Companion refer to the same single instance.
	 */
	public static final PasswordPatterns patterns = PasswordPatterns.instance;
	/** The Kotlin-style companion that SchemePasswordRules reads its patterns from. */
	public static final PasswordPatterns Companion = PasswordPatterns.instance;
	
	public static final class PasswordPatterns {
		static final PasswordPatterns instance = new PasswordPatterns();
		/**
		 * Each character-class pattern is wrapped in .* so that a whole-string match succeeds when
		 * any listed character appears anywhere. This one also covers space and both quote marks.
		 */
		private static final Regex quotedSymbolsPattern = new Regex(".*([\"!@$%^&*(){}:;<>,.?/+\\- _=|'\\[\\]~\\\\]).*");
		private static final Regex punctuationPattern = new Regex(".*([!@$%^:;<>,.?/\\-=\\[\\]_\\\\]).*");
		private static final Regex lowercasePattern = new Regex(".*[a-z].*");
		private static final Regex uppercasePattern = new Regex(".*[A-Z].*");
		private static final Regex digitPattern = new Regex(".*[0-9].*");
		/**
		 * Covers £, #, curly quotes, backtick and any whitespace.
		 */
		private static final Regex whitespacePattern = new Regex(".*([£#“”`\\s]).*");
		/**
		 * The class is negated, so this matches when any character falls outside letters, digits
		 * and the listed punctuation. For example, "abc£" and "a b" both match.
		 */
		private static final Regex disallowedCharsPattern = new Regex(".*([^a-zA-Z0-9,!@$%^:;<>.?/\\-=\\[\\]_\\\\]).*");
		
		private static final Regex emailPattern = new Regex("[a-zA-Z0-9._%\\-']{1,64}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
		
		private static final Regex longEmailPattern = new Regex("[a-zA-Z0-9._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
		
		/**
		 * Must start with a letter, followed only by letters or hyphens.
		 */
		private static final Regex alphaWordPattern = new Regex("^[a-zA-Z][a-zA-Z-]*");
		/**
		 * Kept as a java.util.regex.Pattern for single-character searches. Each match is one
		 * character that is neither a letter nor a hyphen.
		 */
		private static final java.util.regex.Pattern nonWordCharsPattern = new Regex("[^a-zA-Z-]").toPattern();
		/**
		 * Being private, the constructor allows only the shared instance.
		 */
		private PasswordPatterns() {
		}
		
		public final Regex getQuotedSymbolsPattern() {
			return quotedSymbolsPattern;
		}
		
		public final Regex getPunctuationPattern() {
			return punctuationPattern;
		}
		
		public final Regex getLowercasePattern() {
			return lowercasePattern;
		}
		
		public final Regex getWhitespacePattern() {
			return whitespacePattern;
		}
		
		public final Regex getDisallowedCharsPattern() {
			return disallowedCharsPattern;
		}
		public final Regex getDigitPattern() {
			return digitPattern;
		}
		
		public final Regex getUppercasePattern() {
			return uppercasePattern;
		}
		
		public final Regex getLongEmailPattern() {
			return longEmailPattern;
		}
		
		public final Regex getEmailPattern() {
			return emailPattern;
		}
		
		public final Regex getAlphaWordPattern() {
			return alphaWordPattern;
		}
		
		public final java.util.regex.Pattern getNonWordCharsPattern() {
			return nonWordCharsPattern;
		}

		// The holder keeps one pattern of each kind: the scheme and default variants share it,
		// except punctuation, where the scheme takes the wider quoted-symbols set.
		public final Regex schemePunctuationPattern() { return quotedSymbolsPattern; }
		public final Regex defaultPunctuationPattern() { return punctuationPattern; }
		public final Regex whitespacePattern() { return whitespacePattern; }
		public final Regex disallowedCharsPattern() { return disallowedCharsPattern; }
		public final Regex schemeDigitPattern() { return digitPattern; }
		public final Regex schemeLongEmailPattern() { return longEmailPattern; }
		public final Regex defaultLongEmailPattern() { return longEmailPattern; }
		public final Regex schemeEmailPattern() { return emailPattern; }
		public final Regex defaultEmailPattern() { return emailPattern; }
		public final java.util.regex.Pattern schemeNonWordCharsPattern() { return nonWordCharsPattern; }
		public final Regex alphaWordPattern() { return alphaWordPattern; }
	}
	public boolean isEmailAllowed();
	public Regex getDisallowedCharsPattern();
	public Regex getAlphaWordPattern();
	public java.util.regex.Pattern getNonWordCharsPattern();
	public Regex getEmailPattern();
	public Regex getLongEmailPattern();
	public Regex getDigitPattern();
	public Regex getPunctuationPattern();
	public Regex getWhitespacePattern();
	public int getMinLength();
	public int getMaxLength();
	public boolean isCaseSensitive();
}
