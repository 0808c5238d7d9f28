package com.quavenor.widget.gl

import android.content.Context

/** What draws a chart on a [GLChartView], made for the view's [context]. */
class GLChartController(val context: Context)
