package updates

/** Refreshes the data it stands for. */
interface Refresher {
    fun refresh()
}
