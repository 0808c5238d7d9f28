/*
 * Declares a contract that builds a Completable stream for one asset within a group id.
 */
package app.callbacks4

import com.quavenor.core.microservices.trading.response.asset.Asset
import java.util.UUID

public interface AssetStrikeFactory {
    public abstract fun createStream(asset: Asset, groupId: UUID): io.reactivex.Completable
}
