package com.quavenor.welcome.combine

import com.google.gson.annotations.SerializedName

/** The params of the risk warning feature: the share of accounts that lose money, as the warning shows it ([percent]). */
class RiskWarningParams(@SerializedName("percent") private val percent: String? = null) {
    fun percent(): String? = percent
}
