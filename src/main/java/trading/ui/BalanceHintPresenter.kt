/*
 * Shows a one-time balance hint to demo accounts. check reads the demo flag and two stored
 * "already shown" booleans from separate preference stores, and continues only for a demo account
 * where neither is set. It then takes the first value of the "balance-selector" feature flag and,
 * if true, posts ShowBalanceHint to LanteRelActions on the main scheduler. Errors are ignored, and
 * the subscription is tied to the delegated disposable host.
 */
package trading.ui

import com.quavenor.core.data.prefs.PrefsProvider
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.hor.ClientPrefs
import com.quavenor.lanterel.LanteRelViewModel
import features.FeaturesProvider

class BalanceHintPresenter(
    disposableUseCase: DisposableStateHost,
    val featuresProvider: FeaturesProvider,
    val actionUseCase: LanteRelActions,
    val prefsProvider: PrefsProvider,
) : BalanceHintTrigger, DisposableStateHost by disposableUseCase {

    override fun check() {
        val prefs = prefsProvider
        val isDemo = prefs.get().isDemo
        val isDialogShown = prefs.get().storage.getBoolean("IS_SHOWED_BALANCE_HINT", false) || ClientPrefs.instance()
            .prefs.getBoolean("is_showed_trade_on_practice_dialog", false)

        if (isDemo && !isDialogShown) {
            featuresProvider.observeEnabled("balance-selector")
                .firstOrError()
                .filter { it }
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ actionUseCase.postAction(LanteRelViewModel.Action.ShowBalanceHint) }, { })
                .autoDispose()
        }
    }
}
