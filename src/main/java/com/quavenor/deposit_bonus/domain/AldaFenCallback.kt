package com.quavenor.deposit_bonus.domain

/** The deposit bonus's callback, run with each value it is handed (ViewModelEventConsumer kind 3). */
interface AldaFenCallback : (Any?) -> Unit
