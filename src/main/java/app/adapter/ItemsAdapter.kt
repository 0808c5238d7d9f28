package app.adapter

/** A list adapter that is handed new lists to show: [AdapterItemData] under the name these callers import. */
typealias ItemsAdapter = AdapterItemData
