package repos

/** The user's messages; one per app component. */
class MessagesRepository
