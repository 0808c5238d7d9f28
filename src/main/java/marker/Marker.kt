package marker

/** Marks a type that is handed out as a navigation or screen command and carries no data of its own. */
interface Marker
