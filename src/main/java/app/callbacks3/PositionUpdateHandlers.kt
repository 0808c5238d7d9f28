package app.callbacks3

/**
 * Hands each update of a followed position to the store's position handler ([ClickAction] case 0,
 * which sets the store's loss limit type and TP/SL kind from the position); [kind] names the store.
 */
class PositionUpdateHandlers(@JvmField val store: PositionTpslStore, @JvmField val kind: Int) : (Any) -> Unit {
    override fun invoke(position: Any) {
        ClickAction(store, 0).invoke(position)
    }
}
