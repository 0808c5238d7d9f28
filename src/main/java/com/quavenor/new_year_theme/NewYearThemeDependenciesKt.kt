/*
 * Looks up the theme's dependencies in the component's map by interface class, and fails with an
 * error when none was registered.
 */
package com.quavenor.new_year_theme

import phoneconfirmation.AppComponent

val AppComponent.newYearThemeDependencies: NewYearThemeDependencies
    get() {
        val provider = dependencies()[NewYearThemeDependencies::class.java]
            ?: error("No dependency found for ${NewYearThemeDependencies::class.java}")
        return provider.get() as NewYearThemeDependencies
    }
