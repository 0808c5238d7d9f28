package com.quavenor.promocode.data.repository

import com.quavenor.promocode.data.requests.models.Promocode

/** What happened to the user's promocodes. */
sealed class PromoCodeEvent {
    /** [promocode] was applied. */
    data class Applied(val promocode: Promocode) : PromoCodeEvent()
}
