/*
 * Builds a PoiState from the fixed lightFlow and the incoming Boolean.
 */
package com.quavenor.kyc.document.upload.poi

class PoiStateCreator(private val lightFlow: Boolean) : Function1<Boolean, PoiState> {
    override fun invoke(it: Boolean): PoiState {
        return PoiState(lightFlow, it)
    }
}
