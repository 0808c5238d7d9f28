package app.details

/** The body panel event of the details screen, under the name the dispatch callbacks use. */
typealias PanelEvent = positionevents.PanelEvent
