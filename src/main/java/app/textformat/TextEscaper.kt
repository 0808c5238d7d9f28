/*
 * normalizeName turns an identifier that carries a given prefix into the rest of the name, either
 * lower-casing its leading capitals or swapping in another prefix. It returns null whenever the
 * name doesn't qualify. escapeBytes renders bytes as a C-style escaped string. Neither function
 * keeps any state.
 */
package app.textformat

import app.naming.Name
import app.text.CaseUtils
import com.google.crypto.tink.shaded.protobuf.ByteString

fun Name.normalizeName(
    kind: String,
    normalize: Boolean = true,
    argument: String? = null
): Name? {
    if (!this.isSpecial) {
        val name = identifier;
        if (name.startsWith(kind)) {
            if (name.length != kind.length) {
                // The prefix must be followed by something other than a to z: with kind "get",
                // "getName" qualifies, while "getname" and plain "get" give null.
                if (name[kind.length] !in 'a'..'z') {
                    // With an argument the prefix is swapped and the result is returned with no
                    // validity check or case change: "getName" with "set" gives "setName".
                    argument?.let { arg ->
                        return Name.of(arg + name.removePrefix(kind));
                    };
                    if (!normalize) {
                        return this;
                    };
                    var stripped = name.removePrefix(kind);
                    if (stripped.isNotEmpty() && CaseUtils.isUpperCaseAt(0, stripped)) {
                        // Since indexes 0 and 1 are capitals here, firstLower is at least 2, so
                        // the cut below stays in range. "URLValue" gives firstLower 4, lowering
                        // "URL" and keeping "Value" to make "urlValue"; an all-capital "URL"
                        // becomes "url".
                        if (stripped.length != 1 && CaseUtils.isUpperCaseAt(1, stripped)) {
                            // Lower-case the leading run of capitals, leaving the one that starts the next word.
                            val firstLower = stripped.indices.firstOrNull { !CaseUtils.isUpperCaseAt(it, stripped) };
                            stripped = if (firstLower != null) {
                                CaseUtils.toLowerCase(stripped.substring(0, firstLower - 1)) + stripped.substring(firstLower - 1)
                            } else {
                                CaseUtils.toLowerCase(stripped)
                            };
                        } else {
                            // Only ASCII A to Z is lowered here, so a lone non-ASCII capital is
                            // left as it is.
                            val first = stripped[0];
                            if (first in 'A'..'Z') {
                                stripped = Character.toLowerCase(first).toString() + stripped.substring(1);
                            };
                        };
                    };
                    // The stripped name is returned only when it is a valid identifier; otherwise
                    // the function falls through to null.
                    if (Name.isValidIdentifier(stripped)) {
                        return Name.of(stripped);
                    };
                };
            };
        };
    };

    return null;
};

object TextEscaper {

    @JvmStatic
    fun escapeBytes(input: ByteString): String {
        val builder = StringBuilder(input.size());
        for (i in 0 until input.size()) {
            // byteAt is signed, so bytes 0x80 to 0xFF become -128 to -1 and fail the printable
            // test below.
            when (val byte = input.byteAt(i).toInt()) {
                '\"'.code -> builder.append("\\\"")

                '\''.code -> builder.append("\\'")

                '\\'.code -> builder.append("\\\\")

                // Codes 7, 10, 11 and 13 are BEL, LF, VT and CR.
                7 -> builder.append("\\a");

                '\b'.code -> builder.append("\\b")

                '\t'.code -> builder.append("\\t")

                10 -> builder.append("\\n");

                11 -> builder.append("\\v");

                '\u000C'.code -> builder.append("\\f")

                13 -> builder.append("\\r");

                else -> {
                    // Printable ASCII from 32 to 126 is copied as it is; quote, apostrophe and
                    // backslash were already handled above.
                    if (byte >= ' '.code && byte <= 126)
                        builder.append(byte.toChar())
                    else {
                        // Other bytes become three octal digits taken from the low eight bits: 0
                        // gives \000, 127 gives \177 and 0xFF (seen as -1) gives \377.
                        builder.append('\\');
                        builder.append('0' + (byte ushr 6 and 3));
                        builder.append('0' + (byte ushr 3 and 7));
                        builder.append('0' + (byte and 7))
                    }
                }
            }
        };
        return builder.toString();
    };
}
