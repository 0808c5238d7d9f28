/*
 * Exposes the plain layout of the tpsl binding through StrategyFieldViews, matching ImageViews
 * field for field; LimitPairHandler uses it for any loss limit type other than trailing stop.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Be.TpslBinding
import Cd.StrategyFieldViews
import android.widget.TextView
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText

class PlainViews(binding: TpslBinding) : StrategyFieldViews {
    private val plainViews = binding.plainLayout

    val firstValue: TextView = plainViews.tpslFirstValue
    val secondValue: TextView = plainViews.tpslSecondValue
    override val inputField: StrategyEditText = plainViews.tpslText
    override val hintView: TextView = plainViews.tpslCurrencySymbol
    val buttonPlus = plainViews.plus
    val buttonMinus = plainViews.minus
    val buttonHelp = plainViews.tpslHelp
    val textBackground = plainViews.tpslTextBackground

    /**
     * As in ImageViews, the title slot is the second value view and the subtitle slot is the
     * first.
     */
    override val titleView: TextView
        get() = secondValue

    override val subtitleView: TextView
        get() = firstValue

}
