package listeners

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl

/**
 * Told when a request of the tournament details button ends, with its error or with null: the
 * use case is no longer busy. [kind] tags the call site.
 */
class UseCaseEventListener(
    @JvmField val useCase: TournamentDetailsButtonUseCaseImpl,
    @JvmField val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        useCase.inProgress.onNext(false)
    }
}
