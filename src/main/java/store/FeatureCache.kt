package store

/** The features kept from the last start. */
interface FeatureCache
