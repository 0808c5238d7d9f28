package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutMethod
import com.quavenor.core.ext.RxExt
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import io.reactivex.processors.PublishProcessor

open class CashoutMethodsUseCaseImpl(
    private val cashoutRepository: CashoutRepository
) : CashoutMethodsUseCase {

    val methodUpdates =
        PublishProcessor.create<(List<CashoutMethod>) -> List<CashoutMethod>>()

    override val methods: FlowableSubscribeOn<List<CashoutMethod>> =
        RxExt.replayShared(
            SingleFlatMapPublisher<List<CashoutMethod>, List<CashoutMethod>>(cashoutRepository.cache) { methods ->
                methodUpdates.scan(methods) { list, update -> update(list) }
            }
        )

    override fun updateMethod(item: CashoutMethod) {
        methodUpdates
            .onNext { list ->
                list.map { if (it.id == item.id) item else it }
            }
    }

    companion object
}
