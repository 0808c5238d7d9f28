package com.quavenor.instrument.invest.quantity

/** Keeps what the user chose to invest in an invest instrument, as quantity or amount. */
interface InvestQuantityRepository {

    /** What the repository holds at one moment; each update gives a new one. */
    interface State

    /** Whether the user enters the quantity of the instrument or the amount to invest. */
    enum class SelectedType {
        QTY,
        AMOUNT,
    }

    /** An entry of the repository, with the input form the user chose. */
    interface Item {
        val selectedType: SelectedType
    }

    /** The user's choice of input form, as the selection streams give it: an [Item]. */
    interface Selection : Item

    /** The smallest and the largest quantity a deal may have; both bounds are allowed. */
    data class Limits(val min: Double, val max: Double) {
        /** The same as [max]. */
        val maximum: Double get() = max
    }

    /** The quantity the repository holds for a request; null when it holds none. */
    interface QuantityResult {
        val quantity: Double?
    }

    companion object {
        private object Default : InvestQuantityRepository

        /** The app's one repository. */
        @JvmStatic
        fun getInstance(): InvestQuantityRepository = Default
    }
}
