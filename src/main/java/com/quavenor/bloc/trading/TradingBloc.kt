package com.quavenor.bloc.trading

import com.google.gson.JsonElement
import app.dispatch.DelegatingFunction
import app.functions3.DispatchMapper
import app.functions9.MultiCaseMapper
import app.dispatch.QuotesSource
import app.trading.positions.ClosePositionsOnQuote
import app.trading.positions.TaskUpsertFunction
import app.trading.positions.TasksBatchFunction
import app.quavenor.functions.ViewModelActionHandler
import com.quavenor.core.data.requests.BinaryOptionsRequestsImpl
import com.quavenor.core.data.requests.RequestBuilder
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.microservices.trading.TpslRequests
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.portfolio.position.Position
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle

/**
 * Sends the changes of open deals to the server: closing positions and options, their take profit
 * and stop loss, auto margin. While a position is being closed its task is in [sellPositionTasks].
 */
class TradingBloc {

    /** Sets the position's stop loss and take profit as prices; 0 or less removes a level. */
    fun changeTpsl(position: Position, stopLoss: Double, takeProfit: Double): Single<Boolean> =
        TpslRequests.changeTpsl(
            instrumentType = position.instrumentType,
            activeId = position.activeId(),
            newStopLossValue = stopLoss.takeIf { it > 0.0 },
            newStopLossKind = TPSLKind.PRICE,
            newTakeProfitValue = takeProfit.takeIf { it > 0.0 },
            newTakeProfitKind = TPSLKind.PRICE,
            positionId = position.positionId(),
        ).toSingleDefault(true)

    companion object {

        @JvmField
        val instance = TradingBloc()

        private val tasks = IQBehaviorProcessor<Map<Any?, TradingTask<*>>>(emptyMap())

        /** The positions being closed now, by position id. */
        @JvmStatic
        val sellPositionTasks: Flowable<Map<Any?, TradingTask<*>>> get() = tasks

        /** Closes the position. */
        @JvmStatic
        fun sell(position: Position): Completable {
            val request = request("close-position")
                .param(position.positionId(), "position_id")
                .exec().ignoreElement()
            return handleClose(request, listOf(position.positionId()), position)
        }

        /**
         * Closes the positions in one batch (first-commit [MultiCaseMapper] kind 11: per instrument type), each in
         * [sellPositionTasks] until its batch ends ([TasksBatchFunction]): one already being closed is not sent again,
         * and the batch ends with it too. Completes when all are closed (at once for none).
         */
        @JvmStatic
        fun sell(positions: List<Position>): Completable = tasks.firstOrError()
            .flatMap { DelegatingFunction(TasksBatchFunction(positions, tasks as IQBehaviorProcessor<Any>, MultiCaseMapper(11)), 22).apply(it) as Single<*> }
            .ignoreElement()

        /**
         * Sells the options in one batch: first-commit [BinaryOptionsRequestsImpl.sellOptions] ("sell-options", the ids as
         * one array) through [ViewModelActionHandler] kind 8. Every position maps to "" when sold, or to the error's text
         * when the sale fails (first-commit [DispatchMapper] kind 8).
         */
        @JvmStatic
        fun closeOptions(positions: List<Position>): Single<Map<Position, String>> =
            (ViewModelActionHandler(ArrayList(positions.map { it.positionId() }), 8).invoke(BinaryOptionsRequestsImpl(true)) as Single<*>)
                .map { positions.associateWith { "" } }
                .onErrorReturn { DispatchMapper(positions, 8).apply(it) as Map<Position, String> }

        /** The server's positions of [positions], asked again. */
        @JvmStatic
        fun requestPositions(positions: List<Position>): Single<JsonElement> =
            request("get-positions")
                .param(positions.map { it.positionId() }, "ids")
                .exec()

        /**
         * [request] closes the position [ids]; it is in [sellPositionTasks] under its id until it ends
         * ([TaskUpsertFunction]): a close asked again meanwhile, alone or in a batch ([sell]), sends nothing and ends with the first.
         */
        @JvmStatic
        fun handleClose(request: Completable, ids: List<Long>, position: Position): Completable =
            tasks.firstOrError().flatMapCompletable { TaskUpsertFunction(position, tasks) { request }.invoke(it) as Completable }

        /**
         * [request] closes the positions [ids]; the batch that asks for it ([sell]) keeps them in [sellPositionTasks].
         * It is sent at the next quote of their asset, which the close's trace keeps ([ClosePositionsOnQuote], no retry).
         */
        @JvmStatic
        fun trackClosing(request: Completable, ids: List<Any?>, position: Position): Completable =
            QuotesSource.DEFAULT.observeMarkupQuote(position.assetId, instrumentType = position.instrumentType).firstOrError()
                .flatMapCompletable { ClosePositionsOnQuote(request as CompletableFromSingle<*>, 0, position.instrumentType, ids as List<Long>)(it) as Completable }

        /** Sets the take profit and stop loss of the position as [TpslViewModel]'s settings give them. */
        @JvmStatic
        fun changeTpsl(
            position: Position,
            tpEnabled: Boolean,
            tpValue: Double,
            tpType: TPSLKind,
            slValue: Double,
            slTrailing: Boolean,
            slEnabled: Boolean,
            tpTrailing: Boolean,
            flag1: Boolean,
            flag2: Boolean,
        ): Single<Boolean> {
            val request = request("change-tpsl")
                .param(position.positionId(), "position_id")
                .param(position.instrumentType.serverValue, "instrument_type")
                .param(if (tpEnabled) tpValue else null, "take_profit_value")
                .param(tpType.name.lowercase(), "take_profit_kind")
                .param(tpTrailing, "use_trail_take_profit")
                .param(if (slEnabled) slValue else null, "stop_lose_value")
                .param(slTrailing, "use_trail_stop_lose")
                .param(flag1, "use_token_for_commission")
                .param(flag2, "is_auto_margin_call")
            return request.exec().ignoreElement().toSingleDefault(true)
        }

        /** Turns the auto margin call of the position on or off. */
        @JvmStatic
        fun changeAutoMargin(position: Position, enabled: Boolean): Single<Boolean> =
            request("change-auto-margin-call")
                .param(position.positionId(), "position_id")
                .param(position.instrumentType.serverValue, "instrument_type")
                .param(enabled, "auto_margin_call")
                .exec().ignoreElement().toSingleDefault(true)

        private fun request(name: String): RequestBuilder<JsonElement> =
            RequestBuilder<JsonElement>(JsonElement::class.java, name).apply { isCacheable = false }
    }
}
