package marginbinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The margin offer block of the balances menu, through the views of its layout ([binding]). */
class EnableMarginView(val binding: EnableMarginBinding)

/** The views of the margin offer block: its [enableMarginTitle], "learn more" and "enable" buttons. */
class EnableMarginBinding(
    override val root: View,
    val enableMarginTitle: TextView,
    val enableMarginLearnMore: View,
    val enableMarginEnable: View,
) : ViewBinding
