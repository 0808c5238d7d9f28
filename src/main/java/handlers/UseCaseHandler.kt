package handlers

import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl

/**
 * Subscribed to a request of the tournament details button: marks the use case busy, so that
 * [TournamentDetailsButtonUseCaseImpl.inProgress] is true while the request runs. [kind] tags the
 * call site.
 */
class UseCaseHandler(
    @JvmField val useCase: TournamentDetailsButtonUseCaseImpl,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(disposable: Any?) {
        useCase.inProgress.onNext(true)
    }
}
