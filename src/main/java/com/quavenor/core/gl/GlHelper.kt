package com.quavenor.core.gl

/** The chart engine's helper; its [TAG] marks the engine's log lines. */
object GlHelper {
    const val TAG: String = "GlHelper"
}
