package com.quavenor.promocode.data.repository

/** The state of the promocode input. */
sealed class PromocodeState {
    /** The promocode [code] was activated. */
    data class Applied(val code: String) : PromocodeState()
}
