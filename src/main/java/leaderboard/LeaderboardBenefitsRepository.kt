package leaderboard

import app.dispatch.SwitchFunction2
import benefits.BenefitsState
import benefits.BenefitsTextProvider
import benefits.BenefitsUseCase
import benefits.BenefitsValidator
import com.quavenor.core.CoreServices
import com.quavenor.core.util.Optional
import com.quavenor.leaderboard.ui.trade_room.LeaderboardViewModelProvider
import io.reactivex.Flowable
import solnolio.SolnoLioHandler

/** The benefits of the leaderboard's places, as the benefits screens are given them. */
interface LeaderboardBenefitsRepository {

    /**
     * The benefits of the room's board, again on each change of the benefits feature ([FEATURE]):
     * its params (first-commit SwitchFunction2 kind 14) with the board's filter, combined by the
     * first-commit SolnoLioHandler kind 1.
     */
    fun observeBenefits(): Flowable<BenefitsState> = CoreServices.features().observeFeature(FEATURE).map {
        SolnoLioHandler(BenefitsUseCase(BenefitsTextProvider(), BenefitsValidator()), 1)
            .invoke(SwitchFunction2(14).invoke(Optional.of(it)), LeaderboardViewModelProvider.params) as BenefitsState
    }

    companion object {
        /** The feature that offers the benefits, its params (text key and filter) in LeaderboardBenefitsParams' form. */
        const val FEATURE = "leaderboard-benefits"
    }
}
