package com.quavenor.tournaments.impl.common.di

/** The tournaments' component ([tournamentsdi.TournamentsComponent]), under the name these callers import. */
typealias TournamentsComponent = tournamentsdi.TournamentsComponent
