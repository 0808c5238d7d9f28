package app.functions9

import io.reactivex.Single
import withdraw.WithdrawMethodState
import withdraw.WithdrawMethodsResult
import withdraw.WithdrawRawData

/** Pairs the worked-out withdrawal methods with the [rawData] they came from (kind 1), as a single. */
class RawDataFunction(val rawData: WithdrawRawData, val kind: Int) : (Any?) -> Any? {
    override fun invoke(states: Any?): Any? =
        Single.just(WithdrawMethodsResult(rawData, (states as List<*>).filterIsInstance<WithdrawMethodState>()))
}
