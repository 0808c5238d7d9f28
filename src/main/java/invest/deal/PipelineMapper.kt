/*
 * Bundles unrelated one-step functions behind one callable, picked by caseIndex at construction
 * and applied to each input. Every branch casts its input to the type it expects, so an input of
 * the wrong type fails with a ClassCastException. Logging branches return Unit, and mapping
 * branches return a field or a derived value. Any caseIndex outside 0 to 9 builds a stream of
 * deferred orders for an account, an instrument and an instrument type list.
 */
package invest.deal

import adapters.OrdersMapper
import adapters.OrdersStateMapper
import adapters.PositionsFunctions
import adapters.PositionsStateMapper
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.IQAccount
import com.quavenor.core.gl.OnboardingQuotesProvider
import com.quavenor.core.microservices.portfolio.response.OrderKind
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.ui.InputValidation
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.lanterel.LanteRelViewModel
import expiration.ExpirationItem
import filter.InstrumentTypeList
import instrument.AssetInstrument
import logging.Logger2
import margin.MarginPositionItem
import navigation.NavigationEvent
import orders.OrderFunctions
import app.dispatch3.PortfolioRequestsDelegate
import predicates.StoragePredicates
import reduce.OrdersReducer
import reduce.ReducerAdapter
import rxadapters.PredicateAdapter
import state.StateFunctions
import app.orders.storage.OrdersStorage

/**
 * Runs one of several unrelated mapping functions, selected by [caseIndex]
 */
class PipelineMapper(val caseIndex: Int): (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return (it as NavigationEvent).target
            }
            // Cases 1, 8 and 9 only log the throwable and then fall through to return Unit.
            1 -> Logger2.error(
                ChartSubscriptionsHelper.TAG,
                "Error during observing active tab",
                it as Throwable
            )
            2 -> {
                val layout = it as TextInputLayout
                return InputValidation.validate(layout, InputValidation.DEFAULT_VALIDATOR)
            }
            3 ->
                return OnboardingQuotesProvider.onQuotesError(it as Throwable)
            4 -> {
                val vm = it as ExpirationItem
                // A missing expiration maps to Long.MIN_VALUE, so the item still yields a number.
                return vm.expiration?.time ?: Long.MIN_VALUE
            }
            5 -> {
                return (it as MarginPositionItem).key
            }
            6 -> {
                return (it as Candle).time
            }
            7 -> {
                val instrument = it as Instrument
                val asset = instrument as? AssetInstrument
                // Any Instrument that is not an AssetInstrument throws here instead of returning
                // null.
                return asset ?: throw IllegalArgumentException("Required value was null.")
            }
            8 -> Logger2.error(
                MarginForexConfirmationViewModel.TAG,
                "pip value stream died with exception: ",
                it as Throwable
            )

            9 -> {
                Logger2.error(LanteRelViewModel.TAG, "unable to get video path", it as Throwable)
            }
            else -> {
                // Expects a Triple of account, instrument id as any Number, and type list; toLong
                // truncates a fractional id, so 12.9 becomes 12.
                val data = it as Triple<IQAccount, Number, InstrumentTypeList>
                val account = data.first
                val instrumentId = data.second.toLong()
                val types = data.third

                if (types.items.isNotEmpty()) {
                    val userId = account.userId

                    val requests = PortfolioRequestsDelegate
                    val orders = requests.api.requestOrders(
                        types,
                        instrumentId,
                        OrderKind.DEFERRED
                    )
                    // The one-off deferred-order request is emitted first, and the live order
                    // updates follow; scan folds both into an OrdersStorage, starting from an
                    // empty one.
                    val chartRequests =
                        io.reactivex.Flowable.concat(
                            io.reactivex.internal.operators.single.SingleMap(orders, OrdersMapper(OrderFunctions(9), 16))
                                .toFlowable()
                                .map(OrdersStateMapper(StateFunctions(6), 17)),
                            requests.observeOrders(
                                instrumentId, userId, types, OrderKind.DEFERRED
                            ).map(PositionsStateMapper(PositionsFunctions(15), 10))
                        )
                        .scan(OrdersStorage(), ReducerAdapter(OrdersReducer()))
                    // The result is a Flowable of storages after the predicate filter, not a
                    // single storage.
                    return chartRequests.filter(PredicateAdapter(StoragePredicates(14), 13))
                } else {
                    // With no instrument types, no request is made and one empty storage is
                    // emitted.
                    return io.reactivex.Flowable.just(OrdersStorage<Nothing>())
                }
            }
        }
        return Unit
    }
}
