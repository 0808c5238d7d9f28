package com.quavenor.instruments

import com.quavenor.core.microservices.trading.response.asset.Asset

/** The asset of an instrument, as the confirmation streams pass it on. */
class InstrumentData(val asset: Asset)
