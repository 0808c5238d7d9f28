package welmetia

/** Opens the screens of the multi-balance trade room; its view model passes its navigation on. */
interface WelmeTiaRouter
