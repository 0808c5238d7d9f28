package wrappers

/** One value passed on through a stream, under the name some callers give it: [ValueHolder]. */
typealias ValueWrapper = ValueHolder
