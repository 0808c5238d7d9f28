package com.quavenor.instruments.margin

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/** Lets through the instruments of one [asset] and instrument [type] (see filters.InstrumentFilters). */
class MarginInstrumentFilter(val type: InstrumentType, val asset: Asset)
