package viewids

/** Gives the screens the ids of their views. */
interface ViewIdProvider
