package com.quavenor.promocode.data

/** What the deposit screen's promocode banner shows: the first available promocode, if any. */
data class PromocodeBanner(
    val isPromocodeAvailable: Boolean,
    val title: String,
    val shortDescription: String,
    val promocode: String,
) {
    companion object {
        /** The banner when the "promo-codes" feature is off: nothing is offered. */
        @JvmField
        val DISABLED = PromocodeBanner(false, "", "", "")
    }
}
