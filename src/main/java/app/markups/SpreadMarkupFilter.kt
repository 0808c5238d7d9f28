package app.markups

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkupChanged

/**
 * Lets through the spread markup changes of one [instrumentType]; with an [assetId] of -1 those of
 * every asset, otherwise only changes that touch that asset.
 */
class SpreadMarkupFilter(
    @JvmField val instrumentType: InstrumentType,
    @JvmField val assetId: Int,
) : (SpreadMarkupChanged) -> Boolean {
    override fun invoke(change: SpreadMarkupChanged): Boolean =
        change.instrumentType == instrumentType &&
            (assetId == -1 || change.activeMarkups.any { it.activeId == assetId })
}
