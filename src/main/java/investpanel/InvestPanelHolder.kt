package investpanel

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The invest right panel as its state callbacks reach it: through its views ([binding]). */
interface InvestPanelHolder {
    val binding: Binding

    /**
     * The panel's views: the layout, the group of position details ([portfolioInfoGroup]), the
     * sell button, and the amounts invested, current and of profit.
     */
    class Binding(
        @JvmField val constraintLayout: ConstraintLayout,
        @JvmField val portfolioInfoGroup: View,
        @JvmField val btnSell: View,
        @JvmField val textInvested: TextView,
        @JvmField val textCurrent: TextView,
        @JvmField val textProfit: TextView,
    )
}
