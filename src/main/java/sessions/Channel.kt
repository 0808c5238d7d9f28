package sessions

/** The channel a session connection carries its messages on. */
interface Channel
