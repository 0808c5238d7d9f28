package positions

/** The state of the positions list; a fresh one holds nothing yet. */
class PositionsState
