package deposit.warning

import app.aldafen.AldaFenApi
import app.aldafen.analytics.AldaFenAnalytics
import app.aldafen.di2.AldaFenStatusInfo
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import features.FeaturesProvider
import io.reactivex.Flowable

/**
 * The deposit bonus on the deposit screen: the currency picked in [selection] (as
 * [bonusRepository] streams it), the bonus presets of that currency ([balanceRepository]), and
 * what a bonus already paid shows ([paidBonusSource]). Its subscriptions are kept in
 * [disposables], which the screen's other use cases share.
 */
class AldaFenUseCase(
    val features: FeaturesProvider,
    val selection: DepositSelectionViewModel,
    val navigatorViewModel: DepositNavigatorViewModel,
    val balanceRepository: AldaFenApi,
    val analytics: AldaFenAnalytics,
    val paidBonusSource: AldaFenStatusInfo,
    val disposables: DefaultDisposableStateHost,
) {

    /** The bonus side of the deposit: the currency picked and the user's bonus. */
    val bonusRepository = BonusRepository()

    /** The clicks on the bonus block. */
    val events = AldaFenClicks()

    /** Whether the bonus block is expanded. */
    val state = AldaFenBlockState()

    /** The user's bonus as the deposit screen shows it: the latest one the server told. */
    val bonusState: androidx.lifecycle.LiveData<Any?> by lazy {
        androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(bonusRepository.observeBonus().map { it as Any })
    }

    inner class BonusRepository {
        /** The currency picked for the deposit, the latest first, then each new pick. */
        val bonusStream: Flowable<CurrencyBilling>
            get() = selection.getCurrencyBillingStream()

        /** The user's bonus, again on each change the server tells (equal ones once). */
        fun observeBonus(): Flowable<*> = balanceRepository.observeBonusUpdates()
    }
}
