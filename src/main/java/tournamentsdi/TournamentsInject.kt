package tournamentsdi

import app.featureclient.featureDependencies
import v3.AppComponent

/** The tournaments' dependencies that the app registered, read before a tournament screen opens. */
fun AppComponent.tournaments(): TournamentsDependencies = featureDependencies(TournamentsDependencies::class.java)
