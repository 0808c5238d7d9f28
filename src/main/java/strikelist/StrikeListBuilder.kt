package strikelist

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instruments.strikes.StrikeSelectionMode
import io.reactivex.Completable
import java.util.UUID

/** Builds the strike list of an option instrument; the instruments it lists are kept in [repository]. */
interface StrikeListBuilder {
    val repository: Repository

    /** Keeps the option instruments whose strikes are listed. */
    interface Repository {
        /**
         * Moves the instrument [id] on [asset] to [expiration]; a non-null [mode] also sets how its
         * strike is chosen from then on.
         */
        fun updateInstrument(id: UUID, asset: Asset, expiration: TradingExpiration, mode: StrikeSelectionMode?): Completable
    }
}
