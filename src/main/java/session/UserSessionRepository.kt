package session

/** The user's sessions; one per app component. */
class UserSessionRepository
