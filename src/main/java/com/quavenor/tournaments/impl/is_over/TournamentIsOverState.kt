package com.quavenor.tournaments.impl.is_over

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user is told when a tournament ends: that it is over, or that the user won
 * [TournamentIsOverYouWin.prize]. [place] is the user's place in it, 0 where it is not known. The
 * tournament dialog gets it as a parcelable argument.
 */
sealed class TournamentIsOverState : Parcelable {
    abstract val tournamentId: Long
    abstract val title: String
    abstract val place: Int
}

/** The tournament [title] is over. */
@Parcelize
@SuppressLint("ParcelCreator")
data class TournamentIsOver(
    override val tournamentId: Long,
    override val title: String,
    override val place: Int = 0,
) : TournamentIsOverState() {
    /** The tournament [title] is over and the user came [place]; its id is not known here (0). */
    constructor(title: String, place: Int) : this(0L, title, place)
}

/** The tournament [title] is over and the user won [prize] (formatted with its currency). */
@Parcelize
@SuppressLint("ParcelCreator")
data class TournamentIsOverYouWin(
    override val tournamentId: Long,
    override val title: String,
    val prize: String,
    override val place: Int = 0,
) : TournamentIsOverState() {
    /** The user came [place] in the tournament [title] and won [prize]; its id is not known here (0). */
    constructor(title: String, place: Int, prize: String) : this(0L, title, prize, place)
}
