/*
 * Builds the feature's view models for ViewModelProvider. Three view model classes are found in a
 * class-to-provider map and created on demand. The FAQ view model goes through its own provider,
 * bound to the fragment's store and a PromoRouter built from this factory. The other three
 * constructor values are only stored as fields here.
 */
package app.aldafen.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.aldafen.details.AldaFenDetailsViewModelProvider
import app.aldafen.indicator.AldaFenIndicatorHintViewModel
import app.aldafen.indicator.AldaFenIndicatorHintViewModelProvider
import app.aldafen.lanterel.AldaFenLanteRelViewModelProvider
import app.inject.FeatureClientProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqScreen
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqViewModel
import com.quavenor.deposit_bonus.ui.trade_room.AldaFenLanteRelViewModel

class AldaFenViewModelsFactory(
    aldaFenLanteRelViewModel: AldaFenLanteRelViewModelProvider,
    aldaFenIndicatorHintViewModel: AldaFenIndicatorHintViewModelProvider,
    aldaFenDetailsViewModel: AldaFenDetailsViewModelProvider,
    @JvmField val aldaFenFaqViewModelFactory: FaqViewModelProvider,
    @JvmField val cancelAldaFenViewModel: CancelViewModelProvider,
    @JvmField val aldaFenFinishNoticeViewModel: FinishNoticeFactory
) : ViewModelProvider.Factory {

    /**
     * Keys are matched by exact Class, so a subclass or any class not listed finds no entry.
     */
    @JvmField
    val viewModelMap: Map<Class<*>, FeatureClientProvider<*>> = mapOf(
        AldaFenLanteRelViewModel::class.java to aldaFenLanteRelViewModel,
        AldaFenIndicatorHintViewModel::class.java to aldaFenIndicatorHintViewModel,
        AldaFenDetailsViewModel::class.java to aldaFenDetailsViewModel,
    )

    fun createFaqViewModel(f: IQFragment, aldaFenFaqScreen: AldaFenFaqScreen): AldaFenFaqViewModel {
        // Scoped to the fragment's viewModelStore, so repeated calls for the same fragment return
        // the stored instance rather than building a new one.
        val vmProvider = ViewModelProvider(
            f.viewModelStore,
            PromoRouter(this@AldaFenViewModelsFactory, aldaFenFaqScreen)
        )
        return vmProvider[AldaFenFaqViewModel::class.java]
    }

    /**
     * For a listed class the provider's get() result is returned; for an unlisted one get() is
     * never called and null is cast to T and handed back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        viewModelMap[modelClass]?.get() as ViewModel? as T
}
