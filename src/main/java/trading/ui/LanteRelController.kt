package trading.ui

import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.PreferencesStore
import com.quavenor.core.data.prefs.UserPrefs
import com.quavenor.core.rx.DisposableStateHost
import tabs.TabsRepository

/**
 * The trade room's controller: what it is built with — the host that holds its subscriptions, the
 * open tabs, the shared action channel and the settings store (the user's [UserPrefs]) — and the
 * checks it runs as the room opens ([start]).
 */
class LanteRelController(
    val host: DisposableStateHost,
    val tabsRepository: TabsRepository,
    val actions: LanteRelActions,
    val prefs: PreferencesStore
) {
    /** The balance hint, asked for in [actions] on a demo account that has not seen it. */
    val balanceHint: BalanceHintTrigger =
        BalanceHintPresenter(host, CoreServices.features(), actions, db.TrailingOptionViewModelFactory.CurrentUserPrefsProvider)

    /** The chart's default indicators, marked on once for the user when the features ask for them. */
    val topAssets: TopAssetsActions = TopAssetsUseCase(host, tabsRepository, CoreServices.features(), prefs as UserPrefs)

    /** Runs the room's checks; their subscriptions end with [host]. */
    fun start() {
        balanceHint.check()
        topAssets.enableIndicators()
    }
}
