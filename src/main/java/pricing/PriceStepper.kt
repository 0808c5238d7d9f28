package pricing

import eventbus.EventBus

/**
 * Steps the price of a pending order from the price's repeat buttons: it keeps the price shown
 * ([currentPrice], null while there is none), whether the user is typing it ([editing]) and the
 * bus the pending-price screen listens on ([priceBus]). [step] is the price's smallest change.
 */
class PriceStepper(
    val step: Double,
    val priceBus: EventBus,
    initialPrice: Double? = null,
) {
    @Volatile
    private var price: Double? = initialPrice

    @Volatile
    private var editingState = false

    /** True while the user types the price by hand. */
    val editing: Boolean
        get() = editingState

    fun setEditing(editing: Boolean) {
        editingState = editing
    }

    /** The price shown now; null while there is none. */
    fun currentPrice(): Double? = price

    /** Shows [value] as the price. */
    fun applyValue(value: Double) {
        price = value
    }

    /** Posted on the app's bus when the price was stepped to [price]; [byUser] for a button press. */
    data class PriceChanged(val price: Double, val byUser: Boolean)
}
