package com.quavenor.tournaments.impl.is_over

import com.quavenor.core.ui.fragment.IQFragment

/** Tells that a tournament is over; its state comes under KEY_STATE. */
class TournamentIsOverDialog : IQFragment()
