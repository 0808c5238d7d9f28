package quavenor.operationhistory.filter

/** The filters of the operation history, by name; each puts its request parameters into a page request. */
data class OperationHistoryFilters(val items: Map<String, Filter> = emptyMap()) {

    interface Filter {
        fun putInto(params: MutableMap<String, Any?>)
    }
}
