package positions

/** Provides the positions' profits; one per app component. */
class ProfitsProvider
