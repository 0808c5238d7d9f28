package app.state

/** A screen state that is not final yet: it waits for the next change of the account to be resolved. */
interface PendingScreenState : ScreenState {

    /** The state that [account] settles this one to; a state that needs nothing more of the account stays as it is. */
    fun resolve(account: com.quavenor.core.IQAccount): ScreenState = this
}
