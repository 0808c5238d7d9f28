package com.quavenor.zenmerio

import com.quavenor.core.microservices.techinstruments.response.Template
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import io.reactivex.processors.PublishProcessor

/**
 * The chart's indicator events: whatever is posted to [events] goes to its current subscribers;
 * [fromTemplate] turns a loaded template into the chart's indicators.
 */
object CandleMapper {

    @JvmStatic
    val events: PublishProcessor<KeyboardUtils> = PublishProcessor.create()

    /**
     * The indicators of [library] that [template] saved, in the template's order; ids the chart no
     * longer offers are skipped.
     */
    @JvmStatic
    fun fromTemplate(template: Template, library: ChartIndicator2): List<MetaIndicator> =
        TemplateMapper.convert(template, library)
}
