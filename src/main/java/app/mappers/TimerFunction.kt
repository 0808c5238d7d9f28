package app.mappers

import com.quavenor.core.LazyString
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime

/** Turns a countdown text into what the tournament details screen shows; kind 12 (the only one built) shows it as it is. */
class TimerFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? = TournamentDetailsTime(text as LazyString)
}
