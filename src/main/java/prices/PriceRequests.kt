package prices

/** Requests of price data; one per app component. */
class PriceRequests
