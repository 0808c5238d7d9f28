package tooltips

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The tooltips shown over the screen. A shown tooltip registers how it lays itself out again
 * ([register]); after its anchor views change, [update] lays every shown tooltip out again.
 */
object TooltipManager {
    private val shown = CopyOnWriteArraySet<Runnable>()

    /** Keeps [relayout] until [unregister]: it places its tooltip again over its anchor. */
    @JvmStatic
    fun register(relayout: Runnable) {
        shown.add(relayout)
    }

    @JvmStatic
    fun unregister(relayout: Runnable) {
        shown.remove(relayout)
    }

    /** Lays every shown tooltip out again. */
    @JvmStatic
    fun update() {
        shown.forEach { it.run() }
    }

    /** The same as [update]. */
    @JvmStatic
    fun refresh() = update()
}
