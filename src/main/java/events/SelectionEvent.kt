package events

/** An event of the user's selection on a screen; the callbacks that get it read none of its members. */
interface SelectionEvent
