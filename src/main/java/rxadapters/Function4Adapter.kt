package rxadapters

/** The same adapter as [app.dispatch.CombineAdapter], under the name its callers import. */
typealias Function4Adapter = app.dispatch.CombineAdapter
