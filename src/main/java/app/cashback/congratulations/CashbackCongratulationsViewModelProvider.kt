/*
 * Hands out the cashback congratulations screen's model through InstanceProvider; nothing is
 * cached or shared, so each call yields a separate model.
 */
package app.cashback.congratulations

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.congratulations.CashbackCongratulationsViewModel

/** Builds a new [CashbackCongratulationsViewModel] on each [get]. */
class CashbackCongratulationsViewModelProvider : InstanceProvider<CashbackCongratulationsViewModel> {
    override fun get(): CashbackCongratulationsViewModel = CashbackCongratulationsViewModel()
}
