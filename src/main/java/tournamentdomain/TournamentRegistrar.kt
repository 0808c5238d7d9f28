package tournamentdomain

import io.reactivex.Single
import java.math.BigDecimal

/** Checks whether the user can join a tournament whose entry costs [amount] in [currency]. */
interface TournamentRegistrar {
    /** Emits whether the registration requirements are met. */
    fun join(currency: String, amount: BigDecimal): Single<Boolean>
}
