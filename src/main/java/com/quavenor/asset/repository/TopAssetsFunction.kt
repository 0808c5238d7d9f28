package com.quavenor.asset.repository

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/**
 * The top invest assets of the account [accountId] among the asset ids it is given (a set, see
 * [investing.InvestAssetsFunction]): the last ones seen first, then again on each change.
 */
class TopAssetsFunction(val repository: TopAssetsRepository, val accountId: Long) : (Any?) -> Any? {
    override fun invoke(ids: Any?): Any? {
        val wanted = ids as Set<*>
        val source = repository.topAssetsSource
        val type = InstrumentType.INVEST_INSTRUMENT
        return Flowable.concat(source.getCached(accountId, type).toFlowable(), source.observe(accountId, type))
            .map { top -> top.filterKeys { it in wanted } }
    }
}
