package app.callbacks4

import io.reactivex.SingleEmitter

/**
 * Callback whose behaviour is picked by [kind], working on [holder] and [target]. Kind 5 fails the
 * Single that waits for a trading task ([holder], its emitter; [target], the task) with the error
 * the task's request ended with.
 */
class Provider(
    @JvmField val kind: Int,
    @JvmField val holder: Any,
    @JvmField val target: Any,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        5 -> {
            (holder as SingleEmitter<Any>).onError(p1 as Throwable)
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
