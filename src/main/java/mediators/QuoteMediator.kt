package mediators

/** Keeps the quotes in step. */
interface QuoteMediator
