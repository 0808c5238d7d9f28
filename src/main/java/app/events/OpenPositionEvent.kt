package app.events

/** The details of an open margin position under this package's name: positionevents.OpenPositionEvent. */
typealias OpenPositionEvent = positionevents.OpenPositionEvent
