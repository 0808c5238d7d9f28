package streaming

/** The client of the server's streams. */
interface StreamingClient
