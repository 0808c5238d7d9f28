/*
 * By kind, supplies either a live stream of additional scripts built from the captured repository,
 * or a step that hides a view model's progress indicator and then reloads it.
 */
package app.functions6

import app.callbacks2.SwitchFunction1
import com.quavenor.zenmerio.scripts.ScriptsIndicatorRepositoryImpl
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel

class SwitchingSupplier(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // startWith(Unit) makes the update stream emit once right away, so the supplier's
            // first value does not wait for a real update.
            RxLiveStreamSupplier.createLiveStreamSupplier(
                "AdditionalScripts",
                SwitchFunction1(target as ScriptsIndicatorRepositoryImpl, 1),
                (target as ScriptsIndicatorRepositoryImpl)
                    .updates
                    .observeOn(RxSchedulers.computationScheduler)
                    .startWith(Unit)
            )
        }

        else -> {
            val vm = target as IsolatedMarginViewModel
            vm.progressVisible.setValue(false)
            vm.reload()
        }
    }
}
