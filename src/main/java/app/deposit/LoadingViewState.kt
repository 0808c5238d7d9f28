/*
 * Earnings list item for loading, with LOADING as its shared instance.
 */
package app.deposit

class LoadingViewState(id: String) : EarningsItem(id) {

    companion object {
        @JvmField
        val LOADING = LoadingViewState("loading")
    }
}
