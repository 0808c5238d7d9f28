package events

/** Tracks the app's events. */
interface EventTracker
