/*
 * Tests one argument against the stored Long. Kind 0 checks whether an Asset is available at that
 * time through AssetFormatter, and any other kind checks whether a registration's tournament id
 * equals it.
 */
package app.milalor

import app.assets.AssetFormatter
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tournaments.impl.common.data.model.TournamentUserRegistered

// kind picks which of the bundled predicates runs
class AssetPredicate(private val value: Long, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val asset = arg as Asset
            AssetFormatter.isAvailableForTime(asset, value)
        }
        else -> {
            // Every non-zero kind reaches this branch, so an argument of another type fails with a
            // ClassCastException.
            val registered = arg as TournamentUserRegistered
            registered.tournamentId == value
        }
    }
}
