package app.dispatch

import app.chart.ChartTemplate
import com.quavenor.zenmerio.TemplateMapper
import com.quavenor.zenmerio.TemplatesState
import com.quavenor.zenmerio.model.indicator.Figure

/**
 * The one-argument steps that this package's callbacks make by kind alone (beside [SwitchFunction]
 * and [SelectorFunction], which hold a target). Kind 6: the chart templates as the templates list
 * shows them ([ChartTemplate]), each template with the indicators and figures it names.
 */
fun SwitchFunction(kind: Int): (Any?) -> Any? = { value ->
    when (kind) {
        else -> {
            val state = value as TemplatesState
            state.templates.map {
                val (figures, indicators) = TemplateMapper.convert(it, state.library).partition { meta -> meta is Figure }
                ChartTemplate(it.id, it.name, it.config, ArrayList<Any>(indicators), ArrayList<Any>(figures))
            }
        }
    }
}

/**
 * The one-argument selectors that this package's callbacks make by kind alone. Kind 0: whether a
 * feature ([com.quavenor.core.microservices.features.response.Feature]) is on.
 */
fun SelectorFunction(kind: Int): (Any?) -> Any? = { value ->
    when (kind) {
        else -> (value as com.quavenor.core.microservices.features.response.Feature).isEnabled
    }
}
