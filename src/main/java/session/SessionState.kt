package session

/** The user's session state; one per app component. */
class SessionState
