package prices

/** The stream of prices; one per app component. */
class PriceStream
