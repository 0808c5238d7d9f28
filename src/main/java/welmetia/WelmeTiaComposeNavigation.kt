package welmetia

/** Moves between the compose screens of the multi-balance flow. */
interface WelmeTiaComposeNavigation
