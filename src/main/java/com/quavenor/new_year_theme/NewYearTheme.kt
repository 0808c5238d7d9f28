package com.quavenor.new_year_theme

/** The New Year look that the tournament details button is wrapped with. */
interface NewYearTheme
