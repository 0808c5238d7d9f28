package positions

/** Something that happened to the list of open positions (one opened, closed or changed) that the trade room may tell the user of. */
interface PositionsListEvent
