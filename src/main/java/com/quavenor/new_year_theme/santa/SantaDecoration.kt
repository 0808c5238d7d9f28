package com.quavenor.new_year_theme.santa

/** A decoration of the winter holiday theme that a screen shows over its content while the theme is on. */
interface SantaDecoration
