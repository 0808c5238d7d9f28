package positionevents

import model.Body

/** What the body panel of the details screen shows for one kind of position or order; the dispatch callbacks take it as [app.events.PanelEvent]. */
abstract class PanelEvent : Body(), app.events.PanelEvent
