package commissions

/** The request of the spot profits under this package's name: spotprofits.SpotProfitsRequest. */
typealias SpotProfitsRequest = spotprofits.SpotProfitsRequest
