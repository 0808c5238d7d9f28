/*
 * Works like the deposit mapper: a single function whose branch is chosen by the id fixed at
 * construction. Some ids log a value or an error and return Unit, while others pop the deposit
 * navigator, convert an Optional number, read a balance, wrap a placed order or open a failure
 * screen. Id 11 builds a rollover Single with its own result and error mapping. Any id outside 0
 * to 11 wraps verification level data in a VerifyInitDataMutator.
 */
package app.dispatch3

import app.account.VerifyInitDataMutator
import app.callbacks5.ViewModelCallback
import app.component.ComponentHolder
import app.di.AppComponent2
import app.logging.Logger2
import app.ui.callbacks2.SwitchingCallback
import com.quavenor.core.Core
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.kyc.response.VerificationLevelData
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.portfolio.position.Position
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.SingleMap
import java.math.BigDecimal

class TradingResultMapper : Any, (Any?) -> Any? {
    // Selects which mapping this instance performs
    val id: Int

    override fun invoke(data: Any?): Any? {
        when (id) {
            0 -> {
	            // Logs the position's toString at debug level with no throwable, so a null
	            // position makes the cast throw.
	            Logger2.debug("getPositionUpdates", (data as PortfolioPosition).toString(), null)
                return Unit
            }
            1 -> {
                val fragment = data as IQFragment
                // Pops back to the entry tagged as the methods screen, passing false as the second
                // argument.
                DepositNavigatorFragment.getNavigator(fragment).popTo(MethodsDarkFragment.getNavEntry().tag, false)
                return Unit
            }
            2 -> {
                val optional = data as Optional<*>
                return if (optional.isPresent()) {
                    Optional.of(BigDecimal.valueOf((optional.get() as Number).toDouble()))
                } else {
                    Optional.empty<BigDecimal>()
                }
            }
            3 -> {
	            Logger2.warn("MarginExpirationHelper", "Error observing expirations", data as Throwable?)
                return Unit
            }
            4 -> {
                // Returns the balance field unchanged.
                return (data as BalanceData).balance
            }
            5 -> {
                data as String
                return Unit
            }
            6 -> {
                Logger2.error(LeftPanelViewModel.TAG, "Unable to load margin state and portfolio feature", data as Throwable?)
                return Unit
            }
            7 -> {
	            Logger2.logError("Failed PositionMath-to-chart synchronization", data as Throwable)
                return Unit
            }
            8 -> {
                // The placed order is wrapped with Optional.toOptional rather than returned bare.
                return Optional.toOptional((data as PlaceOrderResult).getOrder())
            }
            9 -> {
	            Logger2.warn(CalculatorViewModelImpl.TAG, "Error during loading data", data as Throwable)
                return Unit
            }
            10 -> {
                // Returns whatever openFailureScreen returns.
                return (data as DepositRouter).openFailureScreen()
            }
            11 -> {
                val position = data as Position
                Core.Companion.getInstance() as IQHorApplication
                // Unlike the deposit mapper's rollover branch, this one checks no instrument type
                // before requesting.
                val rollover = ((IQHorApplication.componentHolder as ComponentHolder).appComponent as AppComponent2).rolloverRequests
                    .requestRollover(position.getPositionId())
                // The rollover result goes through a ResultDispatcher built from a
                // ViewModelCallback on the same position.
                val mapped = SingleMap(rollover, ResultDispatcher(ViewModelCallback(position, 14), 16))
                // On error, the SwitchingCallback is applied to the throwable to produce the
                // emitted value, and the null third argument leaves the fallback to that function.
                return SingleOnErrorReturn(mapped, SwitchingCallback(position, 19), null)
            }
            else -> {
                // Every id outside 0 to 11 wraps a VerificationLevelData as the mutator's
                // levelDataChange.
                return VerifyInitDataMutator(levelDataChange = data as VerificationLevelData)
            }
        }
    }

    constructor(id: Int) : super() {
        this.id = id
    }
}
