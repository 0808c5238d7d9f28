package com.quavenor.promocode.data.repository

import com.quavenor.promocode.data.requests.models.Promocode

/** A change to the list of promocodes shown. */
sealed class PromocodeUpdate {
    /** The code [code] was picked; it moves to the front of the list. */
    data class Selected(val code: String) : PromocodeUpdate()

    /** [promocodes] were found; they go in front of the list. */
    data class Added(val promocodes: List<Promocode>) : PromocodeUpdate()
}
