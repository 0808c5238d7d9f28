package app.callbacks4

import binding.SendCallback
import io.reactivex.SingleEmitter
import portfoliostate.TextStateUpdate

/**
 * Callback whose behaviour is picked by [kind], working on [holder] and [target]. Kind 1 loads the
 * deposit bonus presets of the currency named [target] from the bonus repository ([holder]),
 * whatever its argument (a push that the presets changed). Kind 5 fails the
 * Single that waits for a trading task ([holder], its emitter; [target], the task) with the error
 * the task's request ended with. Kind 2 writes a details update of the portfolio details summary
 * ([holder]) into its binding ([target]): the row's name as the title, its description as the value.
 */
class Provider(
    @JvmField val kind: Int,
    @JvmField val holder: Any,
    @JvmField val target: Any,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> app.aldafen.PresetsLoader(holder as app.aldafen.AldaFenRepository, 0).invoke(target as String)
        2 -> {
            // A null update leaves the views as they are.
            (p1 as TextStateUpdate?)?.let { update ->
                val binding = target as SendCallback
                binding.title.text = update.name
                binding.value.text = update.description
            }
            Unit
        }
        5 -> {
            (holder as SingleEmitter<Any>).onError(p1 as Throwable)
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
