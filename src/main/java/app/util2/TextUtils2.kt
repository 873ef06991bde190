/*
 * Offers string helpers for casing, HTML rendering and joining, where capitalize, normalizeWords
 * and joinLines return null for null input.
 */
package app.util2

import android.text.Html
import android.text.Spanned
import java.util.Locale

object TextUtils2 {
    @JvmStatic
    fun capitalize(s: String?): String? {
        // Uppercases the first character and lowercases the rest with Locale.ROOT, so "hELLO"
        // becomes "Hello".
        return if (s == null) {
            null
        } else if (s.isEmpty()) {
            ""
        } else if (s.length == 1) {
            return s.uppercase(Locale.ROOT)
        } else  "${
            s.substring(
                startIndex = 0,
                endIndex = 1
            ).uppercase(Locale.ROOT)
        }${s.substring(1).lowercase(Locale.ROOT)}"

    }

    @JvmStatic
    fun normalizeWords(s: String?): String? {
        // Splits on single spaces, so repeated spaces yield empty words that are kept in place;
        // "hELLO wORLD" becomes "Hello World".
        return s?.split(" ")?.joinToString(" ", transform = LowercaseWord)
    }

    private object LowercaseWord : (String) -> CharSequence {
        override fun invoke(string: String): CharSequence {
            return string.lowercase().capitalize()
        }
    }

    @JvmStatic
    fun fromHtml(html: String?): Spanned {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun joinLines(lines: List<String>?): String? {
        if (lines == null) {
            return null
        }
        val result = StringBuilder()
        for (i in lines.indices) {
            result.append(lines[i])
            // Two newlines go only between entries, leaving a blank line: ["a", "b"] gives a\n\nb,
            // and an empty list gives an empty string.
            if (i < lines.size - 1) {
                result.append("\n")
                result.append("\n")
            }
        }
        return result.toString()
    }

    @JvmStatic
    fun String?.orEmpty(): String {
        return this ?: ""
    }
}
