package app.di

import com.quavenor.core.gl.ChartWindow

/** Sets up a chart window before its stored settings are applied ([ChartSetupTask]). */
fun interface ChartConfigurator {
    fun configure(window: ChartWindow)
}
