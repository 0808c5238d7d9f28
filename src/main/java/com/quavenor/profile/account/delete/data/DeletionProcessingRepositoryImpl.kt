package com.quavenor.profile.account.delete.data

import app.dispatch4.ResultMapper
import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The deletion status from the server's deletion request ([api]) and the user's balance
 * ([balanceMediator]): a waiting deletion is shown with its date and whether money is still on
 * the balance.
 */
class DeletionProcessingRepositoryImpl(
    private val api: AccountDeletionRepository.Api,
    val balanceMediator: Balances,
) : DeletionProcessingRepository {

    /** The user's balance, on each change. */
    fun interface Balances {
        fun balanceChanges(): Flowable<BalanceData>
    }

    @Suppress("UNCHECKED_CAST")
    override fun deletionStatus(): Single<DeletionProcessingRepository.Companion.DeletionStatus> =
        api.fetchState().flatMap { data ->
            ResultMapper(this, 11).invoke(data) as Single<DeletionProcessingRepository.Companion.DeletionStatus>
        }
}
