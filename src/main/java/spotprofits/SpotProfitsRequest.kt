package spotprofits

/** The request of the spot profits that the top assets of a region are merged with. */
interface SpotProfitsRequest
