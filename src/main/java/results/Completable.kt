package results

/** The result of a fetch that only tells when it is done. */
interface Completable
