package marginaldi

import android.os.Bundle
import app.account.Session2
import app.dispatch.QuotesSource
import app.marginal.trade.MarginalDependenciesProvider
import app.marginal.trade.MarginalProvider
import auth.AuthManager
import auth.AuthSession
import auth.LoadingState
import balance.BalanceMediator
import calculator.CalculatorInput
import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.instrument.confirmation.new_vertical_confirmation.BuyHelperProvider
import com.quavenor.instrument.marginal.MarginalTradeHelper
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.margin.calculations.MarginCalculations
import instrumentflags.InstrumentFlagStore
import pending.PendingRepository
import provider.LazyProvider
import provider.Provider

/** The providers of the margin trading panel's component. */
class MarginalComponent {

    /** The signed-in session: the app's one [AuthManager], read on each get. */
    class AuthSessionProvider : Provider<AuthSession> {
        override fun get(): AuthSession = AuthManager
    }

    /** What the panel's component takes from the app; each provider below reads one of these on each get. */
    interface Dependencies {
        fun balanceMediator(): BalanceMediator
        /** The user's trading session; none in this build (nothing implements [Session2]). */
        fun session(): Session2?
        fun quotesSource(): QuotesSource
        fun loadingState(): LoadingState
        /** The panel's arguments, when it was opened with any. */
        fun extras(): Bundle?
        fun instrumentRepository(): InstrumentRepository
        fun calculatorInput(): CalculatorInput
    }

    class BalanceMediatorProvider(@JvmField val component: Dependencies) : Provider<BalanceMediator> {
        override fun get(): BalanceMediator = component.balanceMediator()
    }

    class Session2Provider(@JvmField val component: Dependencies) : Provider<Session2?> {
        override fun get(): Session2? = component.session()
    }

    class QuotesSourceProvider(@JvmField val component: Dependencies) : Provider<QuotesSource> {
        override fun get(): QuotesSource = component.quotesSource()
    }

    class LoadingStateProvider(@JvmField val component: Dependencies) : Provider<LoadingState> {
        override fun get(): LoadingState = component.loadingState()
    }

    class ExtraProvider(@JvmField val component: Dependencies) : Provider<Bundle?> {
        override fun get(): Bundle? = component.extras()
    }

    class InstrumentRepositoryProvider(@JvmField val component: Dependencies) : Provider<InstrumentRepository> {
        override fun get(): InstrumentRepository = component.instrumentRepository()
    }

    class CalculatorInputProvider(@JvmField val component: Dependencies) : Provider<CalculatorInput> {
        override fun get(): CalculatorInput = component.calculatorInput()
    }

    companion object {
        /**
         * The trade helper of a margin deal, made by first-commit [MarginalProvider]: its calculator
         * ([MarginalDependenciesProvider]) over [dependencies], its margins by [calculations].
         */
        @JvmStatic
        fun tradeHelper(dependencies: Dependencies, calculations: MarginCalculations): MarginalTradeHelper =
            MarginalProvider(
                MarginalDependenciesProvider(BalanceMediatorProvider(dependencies), Session2Provider(dependencies),
                    QuotesSourceProvider(dependencies), LoadingStateProvider(dependencies), ExtraProvider(dependencies),
                    InstrumentRepositoryProvider(dependencies), MarginalModule(), CalculatorInputProvider(dependencies)),
                LazyProvider<PendingRepository> { object : PendingRepository {} }, LazyProvider { InstrumentFlagStore() },
                BuyHelperProvider(), LazyProvider { DefaultDisposableStateHost() }, LazyProvider { MarginCalculations.Calculator(calculations::calculateMargin) },
                AuthSessionProvider(),
            ).get() as MarginalTradeHelper
    }
}
