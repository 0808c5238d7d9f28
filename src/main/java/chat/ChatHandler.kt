package chat

/** The app's chat handler; one per app component. */
class ChatHandler
