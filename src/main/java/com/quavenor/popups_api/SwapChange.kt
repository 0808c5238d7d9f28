package com.quavenor.popups_api

import java.io.Serializable

/** A changed swap of one asset ([assetId]): its new short and long rates, as fractions (0.0125 is 1.25%). */
data class SwapChange(val assetId: Int, val shortRate: Double, val longRate: Double) : Serializable
