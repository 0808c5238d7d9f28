package app.tpsl

import androidx.annotation.StringRes

/**
 * The target price line of the TP/SL panel, each part already formatted: the label of the margin
 * style ([styleRes], lots or units), the current and the target price, the asset's name and the
 * value of one pip.
 */
data class NamedViewModel(
    @StringRes val styleRes: Int,
    val currentPrice: String,
    val targetPrice: String,
    val assetName: String,
    val pipValue: String,
)
