package adapteritems

/** A list item under the name the tools rows import: [app.adapter.AdapterItem]. */
typealias AdapterItem = app.adapter.AdapterItem
