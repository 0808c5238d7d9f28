/*
 * Earnings list item for the empty state, with EMPTY as its shared instance.
 */
package app.deposit

class EmptyViewState(id: String) : EarningsItem(id) {

    companion object {
        @JvmField
        val EMPTY = EmptyViewState("empty")
    }
}
