package rxbridge

import com.quavenor.core.microservices.techinstruments.response.TemplatesResponse
import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.zenmerio.TemplatesState

/** Functions bound to [captured]; [kind] selects the one that runs. */
class CapturingFunction(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The templates list as first loaded: the answer's templates against the captured catalogue.
        else -> TemplatesState(captured as ChartIndicator2, (p1 as TemplatesResponse).templates)
    }
}
