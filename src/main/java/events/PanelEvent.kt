package events

/** An event of a position's panel under this package's name: positionevents.PanelEvent. */
typealias PanelEvent = positionevents.PanelEvent
