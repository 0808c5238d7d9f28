package margin

/** Requests of the margin service; one per app component. */
class MarginRequests
