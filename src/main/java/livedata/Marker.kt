package livedata

/** Marks a type that is used as a screen's navigator and carries no data of its own. */
interface Marker : routing.Marker
