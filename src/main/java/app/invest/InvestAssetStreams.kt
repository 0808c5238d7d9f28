package app.invest

/** A value that the dispatch callbacks pass on under this type; none of its members is read. */
interface InvestAssetStreams
