package app.cashback.progress

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.progress.CashbackProgressViewModel

/** Builds a new [CashbackProgressViewModel] on each [get]. */
class CashbackProgressViewModelProvider : InstanceProvider<CashbackProgressViewModel> {
    override fun get(): CashbackProgressViewModel = CashbackProgressViewModel()
}
