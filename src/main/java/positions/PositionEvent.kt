package positions

/** Something that happened to a position shown in the micro portfolio, such as a tap on its row. */
interface PositionEvent
