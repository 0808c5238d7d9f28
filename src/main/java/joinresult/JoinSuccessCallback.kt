package joinresult

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource

/**
 * The answer of a paid join (a rebuy) in tournament [tournamentId], true when there was money for
 * it: tracked as a rebuy; then the button is read again, or the no-money popup opens.
 */
class JoinSuccessCallback(
    private val useCase: TournamentDetailsButtonUseCaseImpl,
    private val tournamentId: Long,
) : Function1<Boolean, Unit> {

    override fun invoke(hasMoney: Boolean) {
        useCase.analytics.trackRebuy(tournamentId, hasMoney)
        if (hasMoney) {
            useCase.refreshSubject.onNext(true)
        } else {
            val navigation = useCase.navigation
            navigation.commands.postValue(navigation.screens.noMoneyScreen(TournamentsNoMoneySource.REBUY, true))
        }
    }
}
