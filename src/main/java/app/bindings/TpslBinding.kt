package app.bindings

/** The binding of tpsl.xml, under the name this package's users give it. */
typealias TpslBinding = bindings.TpslBinding
