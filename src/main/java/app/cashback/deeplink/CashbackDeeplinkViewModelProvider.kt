package app.cashback.deeplink

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.deeplink.CashbackDeeplinkViewModel

/** Builds a new [CashbackDeeplinkViewModel] on each [get]. */
class CashbackDeeplinkViewModelProvider : InstanceProvider<CashbackDeeplinkViewModel> {
    override fun get(): CashbackDeeplinkViewModel = CashbackDeeplinkViewModel()
}
