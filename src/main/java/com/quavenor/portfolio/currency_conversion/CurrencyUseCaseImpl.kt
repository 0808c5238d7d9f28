package com.quavenor.portfolio.currency_conversion

/** Converts the deals' amounts into the user's currency; [ERROR_MESSAGE] is the message of its failures. */
class CurrencyUseCaseImpl {
    companion object {
        const val ERROR_MESSAGE: String = "Currency conversion failed"

        const val TAG = "CurrencyUseCaseImpl"
    }
}
