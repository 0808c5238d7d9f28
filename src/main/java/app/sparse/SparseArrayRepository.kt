package app.sparse

/** A repository that keeps its items in a SparseArray keyed by their int ids. */
interface SparseArrayRepository
