/*
 * Turns one input into one output, with the branch chosen by the id fixed at construction. Ids 0,
 * 2, 4, 6, 10 and 12 log a throwable and return Unit, and id 1 moves the deposit navigator to the
 * success screen. The other ids turn their argument into a new value, such as a tab-strike pair, a
 * document provider, bind items or a rollover Completable. Every branch casts data to the type it
 * expects, so each id must get the matching input or the cast throws.
 */
package app.dispatch3

import app.account.VerifyInitDataMutator
import app.callbacks4.InstrumentChanged
import app.component.ComponentHolder
import app.di.AppComponent2
import app.format.LabelFormatter
import app.instrument.bind.BindItem
import app.lambda.FragmentUtils
import app.logging.Logger2
import app.rx.Completable
import com.quavenor.zenmerio.templates.TemplateViewModel
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.document.provider.VerificationProvider
import com.quavenor.core.microservices.kyc.response.document.provider.VerificationProviderResponse
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.success.DepositSuccessFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.StrikeOption
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.selection.SupportedDocProvider
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.portfolio.position.Position

class DepositResultMapper : Any, (Any?) -> Any? {
    // Selects which mapping this instance performs
    val id: Int

    override fun invoke(data: Any?): Any? {
        when (id) {
            0 -> {
	            // The nullable cast lets a null error be logged, while a value that is not a
	            // Throwable makes the cast throw.
	            Logger2.logError("getPositionUpdates", data as Throwable?)
                return Unit
            }
            1 -> {
	            val fragment = data as IQFragment
                val navigator = DepositNavigatorFragment.getNavigator(fragment)
                // This looks for a DepositPaymentProcessFragment under the nearest
                // DepositNavigatorFragment ancestor; when one is found, back() runs before open(),
                // so the success entry is opened after that step back.
                if (FragmentUtils.findChild(
                        FragmentUtils.findParent(fragment, DepositNavigatorFragment::class.java, true),
                        DepositPaymentProcessFragment::class.java
                    ) != null
                ) {
                    navigator.back()
                }
                val entry = DepositSuccessFragment.createNavigatorEntry()
                DepositNavigatorFragment.getNavigator(fragment).open(entry)
                return Unit
            }
            2 -> {
	            // This cast is non-null, so a null throwable makes the branch throw instead of
	            // logging; the same holds for ids 4, 10 and 12.
	            Logger2.error(KycProfileSelectionViewModel.TAG, "Unable to save profile", data as Throwable)
                return Unit
            }
            3 -> {
	            val pair = data as Pair<*, *>
                val first = pair.first as TabInfo
                val instrument = pair.second as Instrument
                // Returns the tab's id paired with the instrument's current strike, both taken
                // unchanged from the input pair.
                return Pair(first.id, instrument.currentStrike)
            }
            4 -> {
                Logger2.error(PortfolioListViewModel.TAG, "Error during observing position math store", data as Throwable)
                return Unit
            }
            5 -> {
                data as List<*>
                return Unit
            }
            6 -> {
	            Logger2.warn(TemplateViewModel.TAG, "Could not load initial state", data as Throwable?)
                return Unit
            }
            7 -> {
                // JUMIO and QUADCODE map to the same-named supported providers, and UNKNOWN falls
                // back to DEFAULT_PROVIDER.
                return when ((data as VerificationProviderResponse).getProvider()) {
                    VerificationProvider.JUMIO -> SupportedDocProvider.JUMIO
                    VerificationProvider.QUADCODE -> SupportedDocProvider.QUADCODE
                    VerificationProvider.UNKNOWN -> SupportedDocProvider.DEFAULT_PROVIDER
                }
            }
            8 -> {
                // The second check uses the smart cast from the first and runs only when flag 64
                // is not set; either flag gives true.
                return (data as InstrumentChanged).hasFlag(64) || data.hasFlag(32)
            }
            9 -> {
                // Each number is cut to an Int first, so 2.7 becomes 2; both the label and the
                // stored value use that Int, and every item is built with false.
                return (data as List<*>).map { number ->
                    val intValue = (number as Number).toInt()
                    BindItem(LabelFormatter.format(intValue, "X"), false, intValue)
                }
            }
            10 -> {
	            Logger2.logError("Failed SmallDeals-to-chart synchronization", data as Throwable)
                return Unit
            }
            11 -> {
	            // An option with no current strike counts as enabled, because null ?: true yields
	            // true.
	            return (data as StrikeOption).currentStrike?.isEnabled() ?: true
            }
            12 -> {
	            Logger2.warn(CalculatorViewModelImpl.TAG, "Error during loading data", data as Throwable)
                return Unit
            }
            13 -> {
                data as StrikeOption
                // Only the type of data is checked; the returned string is the same for every
                // option.
                return CoreServices.getString(2132084935)
            }
            14 -> {
                val position = data as Position
                return when (position.instrumentType) {
                    // Only turbo and binary positions request a rollover, and ignoreElement drops
                    // the response so that only completion or error remains; any other type gets
                    // an error Completable whose message names the type.
                    InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT -> {
                        // The cast throws before any request is made when the core instance is not
                        // an IQHorApplication.
                        Core.Companion.getInstance() as IQHorApplication
                        ((IQHorApplication.componentHolder as ComponentHolder).appComponent as AppComponent2).rolloverRequests
                            .requestRollover(position.getPositionId())
                            .ignoreElement()
                    }
                    else -> Completable.error(
                        UnsupportedOperationException("incorrect instrument type: ${position.instrumentType}")
                    )
                }
            }
            else -> {
                // Every id outside 0 to 14, including negative ones, wraps a VerificationInitData
                // as the mutator's initData.
                return VerifyInitDataMutator(initData = data as VerificationInitData)
            }
        }
    }

    /**
     * The id is a val, so an instance keeps one mapping for its whole life.
     */
    constructor(id: Int) : super() {
        this.id = id
    }
}
