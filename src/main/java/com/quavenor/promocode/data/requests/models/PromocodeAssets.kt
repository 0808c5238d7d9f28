package com.quavenor.promocode.data.requests.models

import com.quavenor.core.data.model.InstrumentType

/** The instruments a promocode applies to. */
data class PromocodeAssets(val instrumentTypes: List<InstrumentType> = emptyList())
