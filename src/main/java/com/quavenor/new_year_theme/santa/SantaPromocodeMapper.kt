package com.quavenor.new_year_theme.santa

/** The mapper that the Santa promocode use case is built with; none of its members is read. */
class SantaPromocodeMapper
