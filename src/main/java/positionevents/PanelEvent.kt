package positionevents

import model.Body

/** What the body panel of the details screen shows for one kind of position or order. */
abstract class PanelEvent : Body()
