package indicator

import android.view.View

/**
 * Takes the clicks on an indicator's output views. PanelClickListener, of any kind but 0, passes
 * its debounced click here.
 */
interface IndicatorOutputDelegate {
    fun onClick(v: View)
}
