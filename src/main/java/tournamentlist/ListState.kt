package tournamentlist

/** A state of a list screen of tournaments: [Content], the tournaments it shows. */
sealed class ListState {
    /** The tournaments that are on ([active]) and those that are over ([finished]). */
    data class Content(val active: List<Any>, val finished: List<Any>) : ListState()
}
