package app.cashback.faq

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.faq.CashbackFaqListViewModel

/** Builds a new [CashbackFaqListViewModel] on each [get]. */
class CashbackFaqListViewModelProvider : InstanceProvider<CashbackFaqListViewModel> {
    override fun get(): CashbackFaqListViewModel = CashbackFaqListViewModel()
}
