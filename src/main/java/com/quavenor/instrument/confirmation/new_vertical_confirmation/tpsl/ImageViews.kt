/*
 * Exposes the image layout of the tpsl binding through StrategyFieldViews, so the same binding
 * code can fill either this layout or the plain one; LimitPairHandler picks this one for trailing
 * stops.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Be.TpslBinding
import Cd.StrategyFieldViews
import android.widget.ImageView
import android.widget.TextView
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText

class ImageViews(binding: TpslBinding) : StrategyFieldViews {
    private val imageViews = binding.imageLayout

    val firstValue: TextView = imageViews.tpslFirstValue
    val secondValue: TextView = imageViews.tpslSecondValue
    override val inputField: StrategyEditText = imageViews.tpslText

    /** [inputField] under the name the focus listeners use. */
    @JvmField
    val textInput: StrategyEditText = inputField
    override val hintView: TextView = imageViews.tpslCurrencySymbol
    val buttonPlus: ImageView = imageViews.plus
    val buttonMinus: ImageView = imageViews.minus
    val buttonHelp: ImageView = imageViews.tpslHelp
    val textBackground: ImageView = imageViews.tpslTextBackground

    /**
     * Title and subtitle are crossed: the title slot is the second value view and the subtitle
     * slot is the first.
     */
    override val titleView: TextView
        get() = secondValue

    override val subtitleView: TextView
        get() = firstValue
}
