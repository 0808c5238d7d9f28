package com.quavenor.new_year_theme.santa

/** Runs the Santa animation of the winter holiday theme. */
interface SantaController
