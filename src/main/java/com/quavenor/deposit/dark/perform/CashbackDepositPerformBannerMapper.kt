package com.quavenor.deposit.dark.perform

import app.cashback.CashbackSource
import com.quavenor.cashback.data.models.CashbackStatus
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * The cashback banner for the method chosen: hidden while cashback is off ([enabled] false);
 * otherwise shown while the user has a cashback that waits for a deposit.
 */
class CashbackDepositPerformBannerMapper(
    private val enabled: Boolean,
    private val repository: CashbackSource,
) : Function<CashboxItem, Publisher<CashbackDepositPerformBanner>> {
    override fun apply(item: CashboxItem): Publisher<CashbackDepositPerformBanner> {
        if (!enabled) return Flowable.just(CashbackDepositPerformBanner.GONE)
        return repository.observeStatuses(listOf(CashbackStatus.NEED_DEPOSIT))
            .map { state -> if (state.isPresent) CashbackDepositPerformBanner(true) else CashbackDepositPerformBanner.GONE }
    }
}
