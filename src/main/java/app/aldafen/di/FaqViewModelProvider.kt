package app.aldafen.di

import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqScreen
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqViewModel

/** Builds the deposit bonus FAQ's view model for one [screen]. */
interface FaqViewModelProvider {
    fun createViewModel(screen: AldaFenFaqScreen): AldaFenFaqViewModel
}
