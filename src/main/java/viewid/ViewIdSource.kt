package viewid

/** The source of view ids that a component hands to the holders it builds. */
interface ViewIdSource
