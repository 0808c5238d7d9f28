package app.state

/** A screen state that is not final yet: it waits for the next change of the account to be resolved. */
interface PendingScreenState : ScreenState
