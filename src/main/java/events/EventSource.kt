package events

/** Something that sends events to whoever listens. */
interface EventSource
