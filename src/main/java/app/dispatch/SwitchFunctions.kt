package app.dispatch

import com.quavenor.zenmerio.TemplateLoaded
import com.quavenor.zenmerio.TemplateMapper
import com.quavenor.zenmerio.TemplatesState

/**
 * The one-argument steps that this package's callbacks make by kind alone (beside [SwitchFunction]
 * and [SelectorFunction], which hold a target). Kind 6: the chart templates as the templates list
 * shows them, each template turned into the indicators it names.
 */
fun SwitchFunction(kind: Int): (Any?) -> Any? = { value ->
    when (kind) {
        else -> {
            val state = value as TemplatesState
            state.templates.map { TemplateLoaded(TemplateMapper.convert(it, state.library)) }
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
