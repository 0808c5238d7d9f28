package adapter

/** What a list adapter shares with its rows: the items it shows. */
interface AdapterItemData {
    val items: List<AdapterItem>

    /** A row that observes a stream while it is attached: [observe] on attach, [unobserve] on detach. */
    interface Bindable {
        fun observe()

        fun unobserve()
    }
}
