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

    /** The quantities the user enters, as they come: each a [QuantityResult], some an [Item] too. */
    val quantityUpdates: io.reactivex.Flowable<Any>

    /** The input form the user chose: the one a new state starts with. */
    val settings: SelectedType

    /**
     * The state of the invest panel's quantity: the latest values of its two sources ([base] and
     * [source]), the input form ([selectedType]) and the quantity entered (null while none is).
     */
    data class QuantityState(
        val base: Any?,
        val source: Any?,
        val selectedType: SelectedType,
        override val quantity: Double? = null,
    ) : State, QuantityResult

    companion object {
        private object Default : InvestQuantityRepository {
            override val quantityUpdates: io.reactivex.processors.FlowableProcessor<Any> =
                io.reactivex.processors.PublishProcessor.create<Any>().toSerialized()

            override val settings: SelectedType = SelectedType.QTY
        }

        /** The app's one repository. */
        @JvmStatic
        fun getInstance(): InvestQuantityRepository = Default
    }
}
