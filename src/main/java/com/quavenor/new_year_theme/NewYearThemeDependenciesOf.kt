package com.quavenor.new_year_theme

/** The seasonal theme's dependencies that [appComponent] registers ([newYearThemeDependencies] of its feature dependencies). */
fun getNewYearThemeDependencies(appComponent: v3.AppComponent): NewYearThemeDependencies =
    appComponent.appDeps().newYearThemeDependencies
