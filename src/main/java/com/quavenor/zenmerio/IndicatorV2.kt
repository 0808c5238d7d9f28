package com.quavenor.zenmerio

import com.quavenor.zenmerio.model.indicator.MetaIndicator

/** An indicator that can be added to the chart from its template: what it is ([meta]). */
class IndicatorV2(@JvmField val meta: MetaIndicator)
