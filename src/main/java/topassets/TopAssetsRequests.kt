package topassets

/** Requests of the top assets; one per app component. */
class TopAssetsRequests
