package com.quavenor.instrument.expirable.horizont.confirmation

/** Formats the price the deal confirmation shows; null when there is nothing to show. */
fun interface ConfirmationPriceFormatter {
    fun format(value: Double): String?
}
