package tabs

/** Switches the trade room's current tab; the core component's name for it. */
interface ChangeTabUseCase : navigation.ChangeTabUseCase
