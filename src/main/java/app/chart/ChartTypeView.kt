package app.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The trade room's chart-type button: it shows the chart type it was last given. */
class ChartTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The chart type shown; null until the first [setData]. */
    var data: ChartTypeState? = null
        private set

    fun setData(data: ChartTypeState) {
        this.data = data
        invalidate()
    }
}
