package app.callbacks3

import positions.PositionsState

/** Holds one [PositionsState]; [PositionFactory] gives each holder a fresh one. */
class AudEventHolder(val state: PositionsState)
