package promocentre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions2.PromoScreenActions
import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel
import lanterel.LanterelPromoAdapter
import com.quavenor.core.CoreServices
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.promo_centre.domain.HigherPayoutsVisibilityImpl
import com.quavenor.promo_centre.domain.PromoCentreHigherPayoutsUseCaseImpl

/**
 * What the promo centre's view models are made from: the centre's, the list's and the actions'
 * modules, each behind its provider, and [lanterelPromo], which makes the trade room's promo
 * model ([PromoCentreLanteRelViewModel]) that the trade room's deeplink handler asks for.
 */
class PromoCentreViewModelFactory(
    @JvmField val promoCentreProvider: javax.inject.Provider<*>,
    @JvmField val promoListProvider: javax.inject.Provider<*>,
    @JvmField val promoActionsProvider: javax.inject.Provider<*>,
    @JvmField val lanterelPromo: LanterelPromoAdapter? = null
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val adapter = lanterelPromo
        if (modelClass == PromoCentreLanteRelViewModel::class.java && adapter != null) {
            // The higher-payouts parts read the app's promo repository, the one the root component hands out.
            val promos = (IQHorApplication.componentHolder.component as v3.AppComponent).build().getPromoRepository()
            return PromoCentreLanteRelViewModel(
                adapter.actions() as PromoScreenActions,
                adapter.repository() as PromoCentreRepository,
                HigherPayoutsVisibilityImpl(CoreServices.features(), promos),
                PromoCentreHigherPayoutsUseCaseImpl(promos, CoreServices.timeManager())
            ) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
