package com.quavenor.zenmerio.constructor

import com.quavenor.zenmerio.model.indicator.ChartIndicator

/**
 * What the indicator settings screen opens with: the chart tab and asset it is for, the
 * [indicator] to set up, whether an indicator already on the chart is being edited, and the
 * input to show first (null: the first one).
 */
data class IndicatorSettingsInputData(
    val tabId: String,
    val assetId: Int,
    val indicator: ChartIndicator,
    val isEditing: Boolean,
    val selectedInput: String?,
)
