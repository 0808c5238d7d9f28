/*
 * Declares the cashback data source contract, where most stream methods expose concrete RxJava
 * operator types rather than a plain Flowable, Single or Completable.
 */
package app.cashback

import com.quavenor.cashback.data.models.CashbackFaqItemKeys
import com.quavenor.cashback.data.models.CashbackStatus
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.single.SingleMap
import models.CashbackState

interface CashbackSource {
    fun getCashbackFlowable(): FlowableDistinctUntilChanged<*, *>
    fun loadConditions(): SingleMap<*, *>
    fun syncCashback(): CompletableFromSingle<*>
    /**
     * Synchronous flag, unlike the stream members.
     */
    fun isEnabled(): Boolean
    fun getFaqItemKeys(): List<CashbackFaqItemKeys>
    fun observeCashback(): FlowableMap<*, *>
    /**
     * Takes the statuses of interest and emits an Optional wrapping the matching CashbackState.
     */
    fun observeStatuses(statuses: List<CashbackStatus>): Flowable<Optional<CashbackState>>
}
