package app.aldafen.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqScreen

/**
 * Makes the deposit bonus FAQ's view model for [screen], through [factory]'s FAQ provider; the FAQ
 * is the only model it makes.
 */
class PromoRouter(private val factory: AldaFenViewModelsFactory, private val screen: AldaFenFaqScreen) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.aldaFenFaqViewModelFactory.createViewModel(screen) as T
}
