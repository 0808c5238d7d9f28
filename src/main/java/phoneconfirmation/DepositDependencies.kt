package phoneconfirmation

import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.internalbilling.response.Balance
import features.FeaturesProvider

/** What the deposit launcher reads: the features, the signed-in account, its balances and the deposit tracker. */
object DepositDependencies {

    fun features(): FeaturesProvider = CoreApp.features()

    /** The signed-in account. */
    val account: IQAccount
        get() = CoreApp.account()

    fun balanceMediator(): Balances = Balances

    fun depositTracker(): DepositTracker = DepositTracker

    /** The signed-in account's balances. */
    object Balances {
        /** The balances of the signed-in account now. */
        fun balanceData(): BalancesData? = BalancesData(CoreApp.account().realBalance)
    }

    /** The balances of an account: its [realBalance] (the one of real money). */
    data class BalancesData(val realBalance: Balance?)

    /** Tracks the opening of the deposit screens. */
    object DepositTracker {
        fun trackDepositOpened() = analytics.Analytics.logEvent("deposit_opened")
    }
}
