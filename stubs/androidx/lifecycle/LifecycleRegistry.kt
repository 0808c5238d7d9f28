// Stand-in for androidx.lifecycle:lifecycle-runtime's LifecycleRegistry (not served here).
package androidx.lifecycle

/** A [Lifecycle] whose state its owner moves; each observer is brought step by step to that state. */
open class LifecycleRegistry(owner: LifecycleOwner) : Lifecycle() {
    private val owner = java.lang.ref.WeakReference(owner)
    private class Entry(var state: State, val observer: LifecycleEventObserver)
    private val observers = LinkedHashMap<LifecycleObserver, Entry>()
    private var state = State.INITIALIZED

    override val currentState: State get() = state

    open fun setCurrentState(next: State) = moveTo(next)

    open fun handleLifecycleEvent(event: Event) = moveTo(event.targetState)

    override fun addObserver(observer: LifecycleObserver) {
        if (observers.containsKey(observer)) return
        val entry = Entry(if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED,
            Lifecycling.lifecycleEventObserver(observer))
        observers[observer] = entry
        sync(observer, entry)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    private fun moveTo(next: State) {
        if (state == next) return
        check(!(state == State.INITIALIZED && next == State.DESTROYED)) { "no event down from INITIALIZED" }
        val down = next < state
        state = next
        // up in the order added, down in the reverse order
        val entries = observers.entries.toList().let { if (down) it.asReversed() else it }
        for ((observer, entry) in entries) if (observers[observer] === entry) sync(observer, entry)
        if (state == State.DESTROYED) observers.clear()
    }

    companion object {
        /** A registry that may be moved from any thread (Compose's desktop host makes its own so). */
        @JvmStatic
        fun createUnsafe(owner: LifecycleOwner): LifecycleRegistry = LifecycleRegistry(owner)
    }

    private fun sync(key: LifecycleObserver, entry: Entry) {
        val owner = owner.get() ?: return
        while (entry.state != state && observers[key] === entry) {
            val event = (if (entry.state < state) Event.upFrom(entry.state) else Event.downFrom(entry.state)) ?: return
            entry.state = event.targetState
            entry.observer.onStateChanged(owner, event)
        }
    }
}
