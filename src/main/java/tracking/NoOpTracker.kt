package tracking

import events.EventTracker

/** The tracker used where nothing is tracked: it sends no events. */
object NoOpTracker : EventTracker
