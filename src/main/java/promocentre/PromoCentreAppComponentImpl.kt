package promocentre

import cashout.CashoutFeaturesDependency
import com.quavenor.core.CoreServices
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promo_centre.di.PromoCentreAppComponent
import core.AppComponent2
import locales.UserLocale
import java.util.Locale

/** The promo centre's app component, made from the app's root component and the cash-out features' dependencies. */
class PromoCentreAppComponentImpl(
    val coreDependencies: AppComponent2,
    val promocodeDependencies: CashoutFeaturesDependency
) : PromoCentreAppComponent() {

    /** Made on first use and kept: its promocode, offer and balance streams are shared. */
    private val repository: PromoCentreRepository by lazy {
        PromoCentreRepositoryImpl(
            CoreServices.features(),
            PromoCentreRequestsImpl(),
            coreDependencies.getBalanceMediator(),
            coreDependencies.getSocketClient(),
            DeviceLocale
        )
    }

    override fun promoCentreRepository(): PromoCentreRepository = repository

    /** The device's language, as the promo texts are asked in. */
    private object DeviceLocale : UserLocale {
        override fun current(): Locale = Locale.getDefault()
    }
}
