package com.quavenor.deposit.dark.cashout.domain

interface PromocodeUseCase {

    fun apply(promocode: String?): vo.a_2

    fun remove(): vo.a_2

}
