package events

/** Something that happened on a screen and is reported to its analytics or its host. */
interface ScreenEvent
