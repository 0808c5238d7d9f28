package bridge

import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType

/**
 * A request for one [instrumentType], as a function that gives its single. [kind] 11 (the only one
 * made): the leverages of the instrument type, as the app's asset repository has them first.
 */
class TypedRequestFunction(@JvmField val instrumentType: InstrumentType, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = AssetRepository.getLeverages(instrumentType).firstOrError()
}
