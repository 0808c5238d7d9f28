package search

/** The index the asset search reads. */
interface SearchIndex
