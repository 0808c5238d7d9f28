package app.routes

/** The routes of the tournament details screen's navigation graph: its header and its body. */
object TournamentRoutes {
    const val HEADER = "tournament_details_header"
    const val BODY = "tournament_details_body"
}
