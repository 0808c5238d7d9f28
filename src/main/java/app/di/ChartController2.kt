package app.di

import com.quavenor.gl.ChartController
import com.quavenor.gl.GLChart

/** The chart of a screen as the asset screens hold it: its GL renderer, [chart]. */
class ChartController2(@JvmField val chart: GLChart) {

    /** Over the renderer of the trade room's [controller]. */
    constructor(controller: ChartController) : this(controller.renderer)
}
