package com.quavenor.core.gl

/** The log of the chart (GL) code. */
object GlLog {
    const val TAG = "GlLog"
}
