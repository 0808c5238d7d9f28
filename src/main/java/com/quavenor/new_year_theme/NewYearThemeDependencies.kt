/*
 * Declares what the New Year theme module supplies: its settings, the snowfall controller and the
 * Santa controller.
 */
package com.quavenor.new_year_theme

import com.quavenor.new_year_theme.santa.SantaController
import com.quavenor.new_year_theme.snowfall.SnowfallController

interface NewYearThemeDependencies {
    fun getSettings(): NewYearThemeSettingsImpl
    fun getSnowfall(): SnowfallController
    fun getSanta(): SantaController
}
