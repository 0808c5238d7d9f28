package trading.ui

import com.quavenor.core.data.prefs.PreferencesStore
import com.quavenor.core.rx.DisposableStateHost
import tabs.TabsRepository

/**
 * The trade room's controller: what it is built with — the host that holds its subscriptions, the
 * open tabs, the shared action channel and the settings store.
 */
class LanteRelController(
    val host: DisposableStateHost,
    val tabsRepository: TabsRepository,
    val actions: LanteRelActions,
    val prefs: PreferencesStore
)
