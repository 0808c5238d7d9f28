package events

/** Whether sending events is [blocked], as the feature that controls it says. */
data class EventsBlock(val blocked: Boolean)
