package com.quavenor.deposit.dark.cashout.domain

import billing.BillingRepository
import com.quavenor.promocode.data.requests.models.Promocode
import delegates.PropertyStorage
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class PromocodeUseCaseImpl(
    val promocodeRepository: BillingRepository
) : PromocodeUseCase {

    internal var applyedPromocode: String? by PropertyStorage()

    override fun apply(promocode: String?): io.reactivex.Completable {
        return if (promocode != null) {
            promocodeRepository.clearPromo(promocode)
                .andThen(CompletableFromAction(PromocodeSetTask(0, this, promocode)))
        } else {
            SingleFlatMapCompletable(
                io.reactivex.internal.operators.flowable.FlowableElementAtSingle(promocodeRepository.observeBillingStatus(), 0, null)
            ) { active: Promocode ->
                CompletableFromAction(PromocodeApplyTask(this, active))
            }
        }
    }

    override fun remove(): io.reactivex.Completable {
        return applyedPromocode?.let { promocodeRepository.loadBilling(it) } ?: CompletableEmpty.INSTANCE
    }
}
