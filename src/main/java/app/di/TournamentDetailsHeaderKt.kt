package app.di

/**
 * A module of the app's component that holds nothing: the providers made on it only check that it
 * is there.
 */
class TournamentDetailsHeaderKt
