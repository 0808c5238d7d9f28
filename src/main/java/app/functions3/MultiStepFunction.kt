/*
 * Holds small stateless callbacks chosen by caseIndex: error handlers for several screens,
 * extractors that pull one field or element from a response, an input validator, and two builders
 * of reactive pipelines. Case 14 turns indicator data into tab-bound Singles. The final branch
 * builds a Completable that handles a position through either a positions request or a
 * close-position bus request. The object keeps no state besides caseIndex, so one instance can be
 * reused across subscriptions.
 */
package app.functions3

import app.adapters.MappingAdapter
import app.bus.BusRequests
import app.callbacks4.ActionHandlerFunction
import app.callbacks4.DispatchFunction3
import app.functions9.PositionTpslSource
import app.callbacks4.SwitchedFunction2
import app.quavenor.functions.PredicateMapper
import app.functions9.MultiCaseFunction
import app.indicators.ActiveIndicatorType
import app.logging.Logger
import app.requests.ResponseParsers
import app.rx.RxUtils
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.cashback.ui.deeplink.CashbackDeeplinkViewModel
import com.quavenor.zenmerio.ZenmeRioProvider
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.auth.response.SessionsResponse
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfoResult
import com.quavenor.core.microservices.trading.TradingMicroService
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.TextInputValidation
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.core.util.Assert
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.kyc.navigator.KycNavigatorViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.welcome.combine.RiskWarningUseCaseImpl
import io.reactivex.internal.operators.single.SingleFlatMapPublisher

class MultiStepFunction(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Branches 0, 2, 3, 4, 6, 7 and 12 only log or call Assert.fail and then return
                // Unit. None of them rethrows the Throwable, which makes them fit for onError
                // consumers.
                val throwable = input as Throwable
                Logger.e("Cannot set count", throwable)
                return Unit
            }
            1 -> {
                val list = input as List<MetaIndicator>
                // Only elements that are ActiveIndicatorType survive, so an empty or fully
                // inactive list yields an empty list.
                return list.filter { it is ActiveIndicatorType }
            }
            2 -> {
                val throwable = input as Throwable
                Logger.error(TradeFragment.TAG, "error subscribeOnGeneralSettings: getExpirationPanelStream", throwable)
                return Unit
            }
            3 -> {
                Logger.d("PortfolioLeftPanelHelper", "Error during observing positions", input as Throwable)
                return Unit
            }
            4 -> {
                val throwable = input as Throwable
                Logger.d(KycNavigatorViewModel.TAG, "Unable to report about kyc start", throwable)
                return Unit
            }
            5 -> {
                val calendarEventInfoResult = input as CalendarEventInfoResult
                // first() throws NoSuchElementException when the result holds no events.
                return calendarEventInfoResult.getEvents().first()
            }
            6 -> {
                val throwable = input as Throwable
                Logger.error(CashbackDeeplinkViewModel.TAG, "Error get cashback data", throwable)
                return Unit
            }
            7 -> {
                val throwable = input as Throwable
                Assert.fail("Can't open confirmation screen", throwable)
                return Unit
            }
            8 -> {
                val sessionsResponse = input as SessionsResponse
                // Returns the sessions as given, with no filtering or copying here.
                return sessionsResponse.getSessions()
            }
            9 -> {
                val identifiable = input as Identifiable
                return identifiable.id
            }
            10 -> {
                return ""
            }
            11 -> {
                val account = input as IQAccount
                return account.getUserId()
            }
            12 -> {
                val throwable = input as Throwable
                Logger.e(RiskWarningUseCaseImpl.TAG, throwable)
                return Unit
            }
            13 -> {
                val textInputLayout = input as TextInputLayout
                // Validates against the default rule only; to use another rule, a new case is
                // needed.
                return TextInputValidation.validate(textInputLayout, TextInputValidation.defaultRule)
            }
            14 -> {
                val pair = input as Pair<*, *>
                val tabInfo = pair.component1() as TabInfo
                val longArray = pair.component2() as LongArray
                // The indicator stream is mapped, subscribed on the background scheduler, and cut
                // to element 0, so later emissions are ignored. Because the default is null, an
                // empty stream errors with NoSuchElementException.
                val mapped = ZenmeRioProvider.stream().map(MappingAdapter(MultiCaseFunction(6), 11))
                val subscribed = mapped.subscribeOn(RxSchedulers.background)
                val first = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(subscribed, 0, null)
                // ForwardingCallback index 20 routes the first element through DispatchFunction3,
                // bound to the long array, to get a Publisher. Each item that Publisher emits then
                // passes through two flatMapSingle steps, and the last one is bound to tabInfo.
                val flattened = SingleFlatMapPublisher(first, ForwardingCallback(DispatchFunction3(longArray, 12), 20))
                return flattened.flatMapSingle(SelectorFunction(ActionHandlerFunction(15), 15)).flatMapSingle(TransformFunction(SwitchedFunction2(tabInfo, 12), 16))
            }
            else -> {
                val position = input as Position
                // Only the enum ordinal is compared, so reordering InstrumentType changes which
                // branch a type takes.
                val type = position.getInstrumentType()
                // Only the first two instrument types are rolled over via the positions request
                val completable = when (type.ordinal) {
                    0, 1 -> {
                        // The mapped Single's value is discarded by CompletableFromSingle, so
                        // callers see only completion or error.
                        val positions = TradingBloc.requestPositions(listOf(position))
                        val mapper = PredicateMapper(PositionTpslSource(position, 15), 14)
                        io.reactivex.internal.operators.completable.CompletableFromSingle(io.reactivex.internal.operators.single.SingleMap(positions, mapper))
                    }
                    else -> {
                        val positionId = position.getPositionId()
                        val ms = TradingMicroService.getMs(position.getInstrumentType())
                        // The version for the position's instrument type and the single
                        // position_id parameter are set before build, so both go into the request.
                        val builder = (CoreServices.requests() as BusRequests).request("close-position", ResponseParsers.DEFAULT)
                        builder.version = ms.getVersion()
                        builder.addParam(positionId, "position_id")
                        val request = builder.build<Any>()
                        // The position id is passed both as a one-element list and within the
                        // position itself.
                        TradingBloc.handleClose(RxUtils.ignoreElement(request, "ignoreElement(...)"), listOf(position.getPositionId()), position)
                    }
                }
                return completable
            }
        }
    }
}
