package app.di.providers

/** Writes an amount of money as the screens show it. */
fun interface AmountFormat {
    fun format(amount: Double): String
}
