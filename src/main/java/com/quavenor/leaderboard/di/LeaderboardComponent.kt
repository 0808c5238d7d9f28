package com.quavenor.leaderboard.di

/** The leaderboard screens' component: the benefits screens are built from it. */
interface LeaderboardComponent
