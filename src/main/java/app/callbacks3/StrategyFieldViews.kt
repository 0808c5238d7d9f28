/*
 * Exposes the title, subtitle and hint views and the StrategyEditText input of one strategy field.
 */
package app.callbacks3

import android.widget.TextView
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText

interface StrategyFieldViews {
    val titleView: TextView
    val subtitleView: TextView
    val hintView: TextView
    val inputField: StrategyEditText
}
