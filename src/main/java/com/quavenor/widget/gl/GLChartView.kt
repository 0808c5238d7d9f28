package com.quavenor.widget.gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

/** The surface that the GL chart is drawn on. */
class GLChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GLSurfaceView(context, attrs) {

    /** What draws the chart on this surface; none until one is set. */
    var controller: GLChartController? = null
        private set

    fun setController(controller: GLChartController) {
        this.controller = controller
    }
}
