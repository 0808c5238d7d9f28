package util

/** Tidies a label for display: surrounding blanks go, and its first letter is upper case. */
object StringFormatter {
    fun format(text: String): String =
        text.trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
}
