package balancestate

/** The state of the user's tournaments for the balances menu; the menu is given one but calls none of it yet. */
interface TournamentStateUseCase
