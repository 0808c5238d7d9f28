package app.cashback.indicator

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.indicator.CashbackIndicatorViewModel

/** Builds a new [CashbackIndicatorViewModel] on each [get]. */
class CashbackIndicatorViewModelProvider : InstanceProvider<CashbackIndicatorViewModel> {
    override fun get(): CashbackIndicatorViewModel = CashbackIndicatorViewModel()
}
