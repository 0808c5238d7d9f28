package com.quavenor.deposit.dark.cashout.domain

interface PromocodeUseCase {

    fun apply(promocode: String?): io.reactivex.Completable

    fun remove(): io.reactivex.Completable

    /** What applies and removes the promocodes: this use case itself. */
    val repository: PromocodeUseCase
        get() = this

}
