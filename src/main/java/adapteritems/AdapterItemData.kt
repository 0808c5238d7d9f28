package adapteritems

/** A list as its rows see it, under the name the tools rows import: [app.adapter.AdapterItemData]. */
typealias AdapterItemData = app.adapter.AdapterItemData
