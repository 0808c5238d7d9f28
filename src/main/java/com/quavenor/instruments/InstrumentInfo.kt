package com.quavenor.instruments

/** What identifies an instrument to the streams of its asset: the asset's key. */
interface InstrumentInfo {
    val assetKey: String
}
