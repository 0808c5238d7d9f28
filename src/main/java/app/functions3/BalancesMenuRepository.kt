package app.functions3

import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import tournament.flow.TournamentBalanceSource

/** Where the balances menu reads the tournaments of the user's tournament balances from ([source]). */
object BalancesMenuRepository {
    val source: TournamentBalanceSource = TournamentBalanceSource()
}

/** The repository the balances menu reads its tournament balances' tournaments from. */
val BalancesMenuViewModel.repository: BalancesMenuRepository
    get() = BalancesMenuRepository
