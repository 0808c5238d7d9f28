package com.quavenor.zenmerio.templates

/** A row of the template screen for one indicator or figure that the template holds. */
data class TemplateIndicatorItem(val indicator: Any)
