package collectionutils

/** Checks on collections that may be null. */
object CollectionChecks {

    /** True when [collection] is null or has no elements. */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()
}
