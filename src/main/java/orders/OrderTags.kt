package orders

/** The log tag of order placing under the name these callers import: [OrderLogTag]. */
typealias OrderTags = OrderLogTag
