package app.panel

import android.view.View
import app.chart.ChartData

/** Shows and hides the collapsible parts of the trade room's right panels. */
object PanelUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** Shows [data] in the panel's small chart; the chart is hidden while there are no points. */
    @JvmStatic
    fun bindData(data: ChartData, chartView: View, chartContainer: View) {
        chartContainer.visibility = if (data.points.isEmpty()) View.GONE else View.VISIBLE
        chartView.tag = data
        chartView.invalidate()
    }
}
