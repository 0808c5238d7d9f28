package panel

/** An event of a position's panel under this package's name: app.events.PanelEvent. */
typealias PanelEvent = app.events.PanelEvent
