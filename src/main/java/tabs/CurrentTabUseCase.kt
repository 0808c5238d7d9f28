package tabs

/** Tells the trade room's current tab. */
interface CurrentTabUseCase
