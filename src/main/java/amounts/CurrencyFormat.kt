package amounts

/**
 * How an amount in a currency is written around its number: the text before it ([prefix], for
 * example "$") and after it ([suffix], for example " BTC").
 */
data class CurrencyFormat(
    val prefix: String,
    val suffix: String,
) {
    /** [number] written in this format. */
    fun format(number: String): String = prefix + number + suffix

    companion object {
        /** The format of a currency's mask, in which "%s" stands for the number; a mask without it is all prefix. */
        @JvmStatic
        fun fromMask(mask: String?): CurrencyFormat {
            val text = mask.orEmpty()
            val at = text.indexOf("%s")
            return if (at < 0) CurrencyFormat(text, "") else CurrencyFormat(text.substring(0, at), text.substring(at + 2))
        }
    }
}
