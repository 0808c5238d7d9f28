package navigation

/** Marks a type that is used as a navigation command and carries no data of its own. */
interface Marker
