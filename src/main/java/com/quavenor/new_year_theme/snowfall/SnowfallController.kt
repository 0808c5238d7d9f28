package com.quavenor.new_year_theme.snowfall

/** Runs the snowfall of the winter holiday theme. */
interface SnowfallController
