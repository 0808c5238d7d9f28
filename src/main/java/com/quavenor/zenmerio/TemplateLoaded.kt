package com.quavenor.zenmerio

import com.quavenor.zenmerio.model.indicator.MetaIndicator

/** A chart template was loaded: the [indicators] it puts on the chart, in the template's order. */
data class TemplateLoaded(val indicators: List<MetaIndicator>)
