package app.util2;

import regex.RegexPattern;

public interface PasswordRules {
	public static final PasswordPatterns patterns = PasswordPatterns.instance;
	
	/**
	 * This is a singleton holder of compiled patterns shared by all PasswordRules implementations,
	 * and the private constructor keeps it single.
	 */
	public static final class PasswordPatterns {
		static final PasswordPatterns instance = new PasswordPatterns();
		/**
		 * The patterns are built to match a whole string: the leading and trailing .* let a single
		 * qualifying character anywhere satisfy a full match.
		 */
		private static final RegexPattern quotedSymbolsPattern = new RegexPattern(".*([\"!@$%^&*(){}:;<>,.?/+\\- _=|'\\[\\]~\\\\]).*");
		private static final RegexPattern punctuationPattern = new RegexPattern(".*([!@$%^:;<>,.?/\\-=\\[\\]_\\\\]).*");
		private static final RegexPattern lowercasePattern = new RegexPattern(".*[a-z].*");
		private static final RegexPattern uppercasePattern = new RegexPattern(".*[A-Z].*");
		private static final RegexPattern digitPattern = new RegexPattern(".*[0-9].*");
		/**
		 * This matches whitespace and a few characters outside the allowed set, such as £, #,
		 * curly quotes and the backtick.
		 */
		private static final RegexPattern whitespacePattern = new RegexPattern(".*([£#“”`\\s]).*");
		/**
		 * This matches any character outside letters, digits and the listed symbols. Because of
		 * the negated class, an empty string does not match.
		 */
		private static final RegexPattern disallowedCharsPattern = new RegexPattern(".*([^a-zA-Z0-9,!@$%^:;<>.?/\\-=\\[\\]_\\\\]).*");
		
		/**
		 * The local part is limited to 64 characters and does not accept '+'. Each dot-separated
		 * label after the first is 1 to 26 characters long.
		 */
		private static final RegexPattern emailPattern = new RegexPattern("[a-zA-Z0-9._%\\-']{1,64}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
		
		/**
		 * This variant allows up to 256 characters in the local part and accepts '+', but it does
		 * not accept the apostrophe.
		 */
		private static final RegexPattern longEmailPattern = new RegexPattern("[a-zA-Z0-9._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
		
		/**
		 * The first character must be a letter; after that, letters and hyphens are allowed.
		 */
		private static final RegexPattern alphaWordPattern = new RegexPattern("^[a-zA-Z][a-zA-Z-]*");
		/**
		 * This is exposed as a java.util.regex.Pattern so callers can use find or replace on any
		 * character that is not a letter or hyphen.
		 */
		private static final java.util.regex.Pattern nonWordCharsPattern = new RegexPattern("[^a-zA-Z-]").toPattern();
		private PasswordPatterns() {
		}
		
		public final RegexPattern getQuotedSymbolsPattern() {
			return quotedSymbolsPattern;
		}
		
		public final RegexPattern getPunctuationPattern() {
			return punctuationPattern;
		}
		
		public final RegexPattern getLowercasePattern() {
			return lowercasePattern;
		}
		
		public final RegexPattern getWhitespacePattern() {
			return whitespacePattern;
		}
		
		public final RegexPattern getDisallowedCharsPattern() {
			return disallowedCharsPattern;
		}
		public final RegexPattern getDigitPattern() {
			return digitPattern;
		}
		
		public final RegexPattern getUppercasePattern() {
			return uppercasePattern;
		}
		
		public final RegexPattern getLongEmailPattern() {
			return longEmailPattern;
		}
		
		public final RegexPattern getEmailPattern() {
			return emailPattern;
		}
		
		public final RegexPattern getAlphaWordPattern() {
			return alphaWordPattern;
		}
		
		public final java.util.regex.Pattern getNonWordCharsPattern() {
			return nonWordCharsPattern;
		}
	}
	public boolean isEmailAllowed();
	public RegexPattern getDisallowedCharsPattern();
	public RegexPattern getAlphaWordPattern();
	public java.util.regex.Pattern getNonWordCharsPattern();
	public RegexPattern getEmailPattern();
	public RegexPattern getLongEmailPattern();
	public RegexPattern getDigitPattern();
	public RegexPattern getPunctuationPattern();
	public RegexPattern getWhitespacePattern();
	public int getMinLength();
	public int getMaxLength();
	public boolean isCaseSensitive();
}
