package routes

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import navigation.BaseRouter

/** The tournament screens' router: builds the commands that a tournament screen's fragment runs on itself. */
interface TournamentRouter : BaseRouter {

    /** A command that opens the rebuy screen of [tournament]. */
    fun rebuyScreen(tournament: TournamentInfo?): (IQFragment) -> Unit
}
