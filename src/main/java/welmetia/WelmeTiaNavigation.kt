package welmetia

/** Opens the screens of the multi-balance flow. */
interface WelmeTiaNavigation
