package com.quavenor.widget.gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

/** The surface that the GL chart is drawn on. */
class GLChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GLSurfaceView(context, attrs)
