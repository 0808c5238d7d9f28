package app.navigation

/** Marks a type that is handed out as a navigation holder and carries no data of its own. */
interface Marker
