package com.quavenor.core.microservices.quotes.response

/** The trading phase of an asset's market, as the quotes service names it ([serverValue]). */
data class AssetPhase(val serverValue: String) {

    companion object {
        /** No phase known. */
        @JvmField
        val UNKNOWN = AssetPhase("")
    }
}
