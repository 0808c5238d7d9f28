package com.quavenor.zenmerio

import com.quavenor.core.microservices.techinstruments.response.Template
import com.quavenor.zenmerio.model.indicator.MetaIndicator

/** Turns a chart template into the indicators that it names. */
object TemplateMapper {

    /**
     * The indicators of [catalogue] that [template] names (by uid), in the template's order; a
     * name that the catalogue doesn't offer is left out.
     */
    @JvmStatic
    fun convert(template: Template, catalogue: ChartIndicator2): List<MetaIndicator> {
        val byUid = catalogue.indicators.associateBy { it.uid }
        return template.indicatorIds.mapNotNull { byUid[it] }
    }
}
