package com.quavenor.kyc.document.upload.poi

/** The upload of an identity document: in the light flow or not, and whether [flag] (all loaded) is set. */
data class PoiState(val lightFlow: Boolean, val flag: Boolean)
