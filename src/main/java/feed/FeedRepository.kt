package feed

/** The news feed. */
interface FeedRepository
