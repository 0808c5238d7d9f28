package navigation

/** Switches the trade room's current tab. */
interface ChangeTabUseCase
