package com.quavenor.deposit.dark.perform.promocode.input

import com.quavenor.promocode.data.requests.models.Promocode

/** Gives the promocode that a screen shows or that was put in. */
fun interface PromocodeInputProvider {
    fun getPromocode(): Promocode
}
