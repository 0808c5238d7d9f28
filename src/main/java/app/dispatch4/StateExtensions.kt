package app.dispatch4

import androidx.compose.runtime.MutableState
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import tournamentlist.ListState
import tournamentlist.TournamentListState

/** Sets the [MutableState.value], as the Java-style setter these callbacks call. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** Shows the tournaments of [content] in the tournament list's state. */
fun MutableState<TournamentListState>.setValue(content: ListState.Content) {
    value = TournamentListState.Content(content.active, content.finished)
}

/**
 * Whether the phone is confirmed for two-step sign-in: the modes that need the phone confirmed
 * ([PhoneConfirmationMode.requiresConfirmation]).
 */
fun PhoneConfirmationMode.isSybeFen(): Boolean = requiresConfirmation()

/** The asks to load a tournament's details again, by tournament id. */
object TournamentDetailsRefresher {
    private val requests = PublishProcessor.create<Long>()

    /** The ids of the tournaments whose details were asked to be loaded again. */
    fun observe(): Flowable<Long> = requests

    /** Asks for the details of [tournamentId] to be loaded again. */
    class Refresher(private val tournamentId: Long) {
        fun refresh() = requests.onNext(tournamentId)
    }
}

/** Asks for this screen's tournament to be loaded again ([TournamentDetailsRefresher]). */
val TournamentDetailsRootViewModel.refresher: TournamentDetailsRefresher.Refresher
    get() = TournamentDetailsRefresher.Refresher(tournamentId)
