package v4

/**
 * The timing of the lists that are polled again while shown (the cashbox permissions among them),
 * and the item such a list hands on.
 */
object StockListRepository {
    /** How long after the first load the list is asked for again, in milliseconds. */
    const val INITIAL_DELAY: Long = 30_000L

    /** How often the list is asked for after that, in milliseconds. */
    const val PERIOD: Long = 30_000L

    /** One item of a polled list, carrying its [data]. */
    class Item(val data: Any?)
}
