package adapters

import com.quavenor.core.microservices.techinstruments.response.Template
import com.quavenor.zenmerio.TemplatesState

/** Functions chosen by [kind]. */
class KindFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The change a saved templates list makes to the templates list: its templates replace the old ones.
        else -> {
            val templates = p1 as List<Template>
            val change: (TemplatesState) -> TemplatesState = { state -> state.copy(templates = templates) }
            change
        }
    }
}
