package repos

/** The streams of the sign-in state. */
interface AuthStreams
