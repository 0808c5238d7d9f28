package com.quavenor.tournaments.impl.list.domain

import com.quavenor.core.util.TimeFormatter

/** Formats the times of the tournaments of the list with [timeFormatter]. */
class FormatTournamentTimeUseCaseImpl(val timeFormatter: TimeFormatter)
