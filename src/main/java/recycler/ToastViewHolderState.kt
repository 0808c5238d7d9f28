package recycler

/** What a list's rows are bound to: the item at each position, null past the end. */
interface ToastViewHolderState {
    fun get(i: Int): Any?
}
