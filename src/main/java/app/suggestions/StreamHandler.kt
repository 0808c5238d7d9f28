/*
 * Applies a stream value to a bound target selected by kind. Some kinds write the value into
 * LiveData or view state and return Unit, while others build a new stream or value from the target
 * and the argument. Both arg and target are cast per branch, so the target given at construction
 * must match the kind. Kinds 0 and 6 assign LiveData.value, which must happen on the main thread,
 * while kinds 10, 11 and 15 use postValue.
 */
package app.suggestions

import androidx.compose.animation.core.KeyframesSpec
import app.cashbox.CurrencyItem
import app.cashbox.CurrencyState
import app.cashbox.PayMethodItem
import app.dealanimation.DealAnimationController
import app.dealanimation.DealAnimationListener
import app.dealanimation.DealAnimationRunnable
import app.logging.AppLog
import app.pricing.InstrumentValueMapper
import app.pricing.InstrumentValueStream
import app.remote.RemoteListMapper
import app.rxlambdas.BoundFunction
import app.rxlambdas.RxFunctionAdapter
import app.rxmap.RxMapFunction
import com.quavenor.alerts.ui.market_open_notice.AlertsMarketOpenNoticeViewModel
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.features.toggles.TogglesRepository
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.chat.event.ChatTypingInfo
import com.quavenor.core.microservices.features.response.FeaturesResponse
import com.quavenor.core.ui.compose.dialog_transition.DialogTransition
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.cashout.domain.CashoutPromocodeState
import com.quavenor.deposit.dark.cashout.domain.CashoutReducer
import com.quavenor.deposit.dark.cashout.domain.CashoutReducerAdapter
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import com.quavenor.fragment.amountcalculator.IQKeyboardViewModel
import com.quavenor.fragment.rightpanel.RightPanelViewModel
import com.quavenor.instrument.invest.usecase.DealStateUseCase
import com.quavenor.instruments.Instrument
import com.quavenor.leaderboard.ui.trade_room.LeaderboardPositionItem
import com.quavenor.leaderboard.ui.trade_room.LeaderboardLanteRelViewModel
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.promocode.data.repository.PromocodeRepositoryImpl
import com.quavenor.lanterel.LanteRelViewModel
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import kotlin.math.max

/** Function bound to [target]; [kind] selects which stream value handler runs on it. */
@Suppress("UNCHECKED_CAST")
class StreamHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val list = arg as List<Nothing>
            val model = target as ZaldaLiaViewModel
            // The full list is kept on the model and only the first 10 are published; take(10)
            // returns the whole list when it is shorter.
            model.allSuggestions = list
            model.suggestionsData.value = list.take(10)
            Unit
        }
        // Divides the Long by 1000.0 and keeps the fraction, so 1500 becomes 1.5.
        1 -> {
            (target as ChartWindow).setServerTime((arg as Long) / 1000.0)
            Unit
        }
        2 -> {
            arg as Unit
            val impl = target as PromocodeRepositoryImpl
            // Each promocode emission switches to a new Single built by the bound function, and a
            // pending Single is dropped when a newer emission arrives. The false flag means errors
            // are not delayed.
            FlowableSwitchMapSingle(impl.promocodesStream(), RxFunctionAdapter(BoundFunction(impl, 0), 0), false)
        }
        3 -> {
            val response = arg as FeaturesResponse
            val repository = target as TogglesRepository
            // Stores the features and notifies listeners before converting the response into the
            // toggles this branch returns.
            repository.featuresStorage.save(response.features)
            repository.changeNotifier.get().notifyChanged()
            repository.toToggles(response)
        }
        4 -> {
            val state = arg as DealStateUseCase.DealAnimationState
            val controller = target as DealAnimationController
            val binding = controller.binding
            // Branches on the enum's position rather than its name, so reordering the
            // DealAnimationState constants changes which branch runs.
            when (state.ordinal) {
                0 -> {
                    binding.container.alpha = 1.0f
                    val lottie = binding.lottie
                    lottie.cancelAnimation()
                    // Ordinal 0 cancels any running play, then loops frames 0 to 6 without end,
                    // since a repeatCount of -1 means infinite.
                    lottie.repeatCount = -1
                    lottie.setMinAndMaxFrame(0, 6)
                    lottie.playAnimation()
                }
                1 -> {
                    val lottie = binding.lottie
                    // Ordinal 1 plays once over frames from 0 up to Int.MAX_VALUE and posts a
                    // runnable on the container to run after 400 ms.
                    lottie.repeatCount = 0
                    lottie.setMinAndMaxFrame(0, Int.MAX_VALUE)
                    binding.container.postDelayed(DealAnimationRunnable(binding), 400L)
                    lottie.addAnimatorListener(DealAnimationListener(binding))
                }
                2 -> controller.stop()
                else -> {}
            }
            Unit
        }
        5 -> {
            (target as RoomViewModel).onTypingInfo(arg as ChatTypingInfo)
            Unit
        }
        6 -> {
            val error = arg as Throwable
            (target as IQKeyboardViewModel).keyboardData.value = null
            AppLog.warn(IQKeyboardViewModel.TAG, "Error during loading data", error)
            Unit
        }
        7 -> {
            arg as Long
            // target must be a non-null end time. The emitted Long is ignored, and the result is
            // the remaining milliseconds floored at 0: an end of 5000 at a current time of 7000
            // gives 0.
            val endTime = (target as Long?)!!
            max(endTime - System.currentTimeMillis(), 0L)
        }
        8 -> {
            (arg as KeyframesSpec.KeyframesSpecConfig<*>).durationMillis =
                (target as DialogTransition).animationDuration()
            Unit
        }
        9 -> {
            val (counting, items) = arg as Pair<CashboxCounting, List<PayMethodItem>>
            // The first selected item decides the filter, and when no item is selected this throws
            // NoSuchElementException.
            val selected = items.first { it.selected }
            val currencies = counting.currencies.filter { billing ->
                val method = selected.method
                // Only PaymentMethod values restrict currencies, and a null supported list filters
                // every currency out; any other method keeps them all.
                if (method is PaymentMethod) {
                    (method.supportedCurrencies ?: emptyList()).contains(billing.currencyType)
                } else {
                    true
                }
            }.mapIndexed { _, billing -> CurrencyItem(billing) }
            // The initial state takes the first of all currencies, not of the filtered ones, and
            // an empty currency list throws here. scan then emits this state followed by each
            // reduced update.
            val state = CurrencyState(counting.summary, counting.currencies.first(), currencies)
            (target as CashoutPromocodeState).updates.scan(state, CashoutReducerAdapter(CashoutReducer()))
        }
        10 -> {
            // An empty Optional posts nothing and leaves positionData unchanged.
            val item = (arg as Optional<*>).value as LeaderboardPositionItem?
            if (item != null) {
                (target as LeaderboardLanteRelViewModel).positionData.postValue(item)
            }
            Unit
        }
        11 -> {
            (target as MicroPortfolioViewModel).portfolioItems.postValue(arg as List<Nothing>)
            Unit
        }
        12 -> (arg as PortfolioProvider).select(target as List<Nothing>)
        13 -> {
            val instrument = arg as Instrument
            val stream = target as InstrumentValueStream
            // For this instrument, maps every provider value through a mapper bound to both the
            // stream and the instrument.
            stream.provider.values().map(RxFunctionAdapter(InstrumentValueMapper(0, stream, instrument), 12))
        }
        14 -> {
            val error = arg as Throwable
            val model = target as AlertsMarketOpenNoticeViewModel
            val message = "Error when opening tab id=${model.tabId}, instrument=${model.instrument}"
            AppLog.error(AlertsMarketOpenNoticeViewModel.TAG, message, error)
            Unit
        }
        15 -> {
            val error = arg as Throwable
            (target as RightPanelViewModel).panelData.postValue(null)
            AppLog.report(RightPanelViewModel.TAG, error)
            Unit
        }
        else -> {
            val remote = arg as List<Nothing>
            // Loads the stored list and maps it together with the remote list into the returned
            // Single.
            val local = (target as LanteRelViewModel).storage.load()
            io.reactivex.internal.operators.single.SingleMap(local, RxMapFunction(RemoteListMapper(remote, 1), 12))
        }
    }
}
