/*
 * Holds a fourth set of stream callbacks selected by caseIndex. They log errors, reshape optionals
 * and lists, reset deposit navigation, set a preference after login and merge trading-mood
 * streams. Each branch casts p0 to its expected type, so a mismatch throws ClassCastException.
 * Branches without a return give Unit.
 */
package app.callbacks5

import android.util.Pair
import app.auth.AuthState
import app.auth.AuthSuccess
import app.lambda.FragmentUtils
import app.logging.Logger2
import app.rx.RxFlows
import app.strike.StrikeTag
import com.quavenor.bloc.trading.TradingMoodBloc
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.dark.success.DepositSuccessFragment
import com.quavenor.deposit.failure.DepositFailureFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.fragment.orderexecuted.PendingOrderExecutedViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.portfolio.swap.history.SwapHistoryConstants
import com.quavenor.withdraw.verify.VerificationWarningType
import com.quavenor.withdraw.verify.Warning

class RxDispatchCallbackTwo(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Indices 0 to 15 are matched explicitly; any other index returns whether the input list
        // is non-empty.
        when (caseIndex) {
            0 -> {
                Logger2.d(
                    PortfolioDetailsViewModel.TAG,
                    "Error during observing arguments for margin tpsl view model",
                    p0 as Throwable
                )
            }
            1 -> {
                // The wrapped value must be a MarginInstrumentData or null. An empty optional
                // passes null stop levels to Optional.of instead of short-circuiting.
                return (p0 as Optional<*>).let { Optional.of((it.value as MarginInstrumentData?)?.stopLevels) }
            }

            2 -> {
                val fragment = p0 as IQFragment
                // The success screen is popped first if present. The navigator is then fetched
                // again and the failure screen is popped if present. Finally the perform screen
                // replaces the current entry, so both result screens can be cleared in one call
                // before returning to deposit.
                val depositNavigator = DepositNavigatorFragment.getNavigator(fragment)
                if (FragmentUtils.findChild(
                        FragmentUtils.findParent(
                            fragment,
                            DepositNavigatorFragment::class.java,
                            true
                        ) as DepositNavigatorFragment?,
                        DepositSuccessFragment::class.java
                    ) != null
                ) {
                    depositNavigator.pop()
                }

                val depositNavigator2 = DepositNavigatorFragment.getNavigator(fragment)
                if (FragmentUtils.findChild(
                        FragmentUtils.findParent(
                            fragment,
                            DepositNavigatorFragment::class.java,
                            true
                        ) as DepositNavigatorFragment?,
                        DepositFailureFragment::class.java
                    ) != null
                ) {
                    depositNavigator2.pop()
                }

                val entry = DepositPerformDarkFragment.navEntry()
                DepositNavigatorFragment.getNavigator(fragment).navigateTo(entry, replace = true)
            }
            
            3 -> Logger2.logFailure(StrikeTag.TAG, "Error timer", p0 as Throwable)
            
            // Returns true for strikes that are not disabled.
            4 -> return !(p0 as Strike).isDisabled()
            
            5 -> Logger2.d(OptionsUseCase.TAG, "Error during observing open items", p0 as Throwable)

            // Only an AuthSuccess state sets the KYC popup preference; every other auth state does
            // nothing and returns Unit.
            6 -> if ((p0 as AuthState) is AuthSuccess) {
                TradingPrefs.setShouldShowKycPopup(true)
            }

            // Formats the method for display, e.g. "name = Card id = 7".
            7 -> return (p0 as PaymentMethod).let { "name = ${it.getName()} id = ${it.id}" }

            8 -> {
                // Any error maps to a NONE warning, so the stream receives a value instead of
                // terminating.
                p0 as Throwable
                return Warning(VerificationWarningType.NONE)
            }

            9 -> Logger2.d(EllaTorOrderSettingsViewModel.TAG, "Error when observing pending order data", p0 as Throwable)

            10 -> Logger2.d(SwapHistoryConstants.TAG, "Error while observe asset", p0 as Throwable)

            11 -> Logger2.d(PendingOrderExecutedViewModel.TAG, "Error during selecting position on chart", p0 as Throwable)

            // Uses android.util.Pair. For each (activeId, type) pair, the current mood is emitted
            // before its live updates through concatWith. Because the input is a Set, duplicate
            // pairs cannot create duplicate streams.
            12 -> return RxFlows.join(
                (p0 as Set<Pair<Int, InstrumentType>>).map {
                    TradingMoodBloc.getMood(activeId = it.first, type = it.second).toFlowable().concatWith(
                        TradingMoodBloc.getMoodUpdates(
                            activeId = it.first,
                            type = it.second
                        )
                    )
                }
            )

            13 -> Logger2.d(CalculatorViewModelImpl.TAG, "Error during loading data", p0 as Throwable)
            
            14 -> Logger2.logFailure(MarginForexConfirmationViewModel.TAG, "price stream died with exception: ", p0 as Throwable)
            
            // True for fewer than 100 elements; for example 99 gives true and 100 gives false.
            15 -> return ( p0 as List<*>).size < 100

            else -> return ( p0 as List<*>).isNotEmpty()
        }

        // Reached by the logging branches and by cases 2 and 6.
        return Unit
    }
}
