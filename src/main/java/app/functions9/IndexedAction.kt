package app.functions9

/** A value ([data]) bound to the action at [index] that handles it. */
class IndexedAction(val data: Any?, val index: Int)
