package app.cashback.welcome

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.welcome.CashbackWelcomeViewModel

/** Builds a new [CashbackWelcomeViewModel] on each [get]. */
class CashbackWelcomeViewModelProvider : InstanceProvider<CashbackWelcomeViewModel> {
    override fun get(): CashbackWelcomeViewModel = CashbackWelcomeViewModel()
}
