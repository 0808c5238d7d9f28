package app.callbacks3

/** The store that FeatureProvider builds anew on each get(); no member of it is read. */
class TpslLiveDataStore
