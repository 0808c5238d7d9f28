package app.cashback.faq

import app.inject.InstanceProvider
import com.quavenor.cashback.ui.faq.CashbackFaqViewModel

/** Builds a new [CashbackFaqViewModel] on each [get]. */
class CashbackFaqViewModelProvider : InstanceProvider<CashbackFaqViewModel> {
    override fun get(): CashbackFaqViewModel = CashbackFaqViewModel()
}
