package tournamentbalance

import io.reactivex.Flowable

/** The info of a tournament balance, again on each change, for the balance given. */
interface TournamentBalanceInfoUseCase {
    operator fun invoke(balance: Any): Flowable<Any>
}
