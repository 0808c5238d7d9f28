package Cd

import android.widget.TextView
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText

/** The views of one TP/SL field: the value input with its hint, and the title and subtitle over it. */
interface StrategyFieldViews {
    val inputField: StrategyEditText

    val hintView: TextView

    val titleView: TextView

    val subtitleView: TextView
}
