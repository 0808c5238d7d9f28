package session

/** Listens to the user's session; one per app component. */
class SessionListener
