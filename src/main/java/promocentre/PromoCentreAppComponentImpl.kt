package promocentre

import cashout.CashoutFeaturesDependency
import com.quavenor.core.CoreServices
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promo_centre.di.PromoCentreAppComponent
import core.AppComponent2
import locales.UserLocale
import java.util.Locale
import adapters.PromocodesZipFunction
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Flowable
import promo.PromoRepository
import zipping.PromocodesZipper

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

    /**
     * The promo centre's codes ([PromoCentreRepository.observePromocodes]) and, in [promoStream],
     * those codes joined with the higher-payouts offers ([PromoCentreRepository.observeOffers]).
     */
    private val promos: PromoRepository by lazy {
        object : PromoRepository {
            override val promoCodes: Flowable<List<Promocode>> = repository.observePromocodes()
            override val promoStream: Flowable<List<Promocode>> = Flowable.combineLatest(
                repository.observePromocodes(),
                repository.observeOffers(),
                PromocodesZipFunction<List<Promocode>>(PromocodesZipper(1), 2)
            )
        }
    }

    override fun promoRepository(): PromoRepository = promos

    /** The device's language, as the promo texts are asked in. */
    private object DeviceLocale : UserLocale {
        override fun current(): Locale = Locale.getDefault()
    }
}
