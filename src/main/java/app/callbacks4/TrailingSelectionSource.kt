/*
 * Declares resolve, which gives a Completable for an asset's trailing selection state by id.
 */
package app.callbacks4

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instruments.dir.TrailingSelectionState
import java.util.UUID

interface TrailingSelectionSource {

    fun resolve(activeId: UUID, asset: Asset, state: TrailingSelectionState): io.reactivex.Completable

}
