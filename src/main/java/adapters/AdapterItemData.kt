package adapters

/** A list adapter as its rows see it, under this package's name: [app.adapter.AdapterItemData]. */
typealias AdapterItemData = app.adapter.AdapterItemData
