package com.quavenor.gl

/** The trade room's chart: the GL renderer it draws with. */
class ChartController {

    @JvmField
    val renderer = GLChart()

    /** The same renderer as [renderer]. */
    val glChart: GLChart get() = renderer

    /** The same renderer as [renderer]. */
    val chart: GLChart get() = renderer
}
