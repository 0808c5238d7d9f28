package com.quavenor.deposit.dark.cashout.domain

import io.reactivex.Completable

/** Checks that cash-out can be made: the cash-out methods load. */
class CashoutAvailabilityUseCase(private val repository: CashoutRepository) {

    /** What to check; [requireMethods]: at least one cash-out method must be offered. */
    data class Params(val requireMethods: Boolean = true)

    /**
     * Completes once the cash-out methods are loaded (and, with [Params.requireMethods], at least one
     * is offered); fails with the load's error, or with [CashoutFeatureDisabledException] when no
     * method is offered.
     */
    fun execute(params: Params): Completable =
        repository.cache.flatMapCompletable { methods ->
            if (params.requireMethods && methods.isEmpty()) Completable.error(CashoutFeatureDisabledException())
            else Completable.complete()
        }
}
