package chart

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavenor.widget.gl.GLChartView

/**
 * Runs [chartView]'s drawing while its screen is resumed and pauses it otherwise; [isResumed] is
 * asked each time, so a screen resumed in between is seen.
 */
class GLChartBinder(private val chartView: GLChartView, private val isResumed: () -> Boolean) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        if (isResumed()) chartView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        chartView.onPause()
    }
}
