package com.quavenor.core.gl

/** The constants of the chart (GL) code. */
object GlConstants {
    /** The tag its log lines go under. */
    const val TAG = "Gl"
}
