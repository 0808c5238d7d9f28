package Ad

/** The dispatching callback under the name these callers import: app.functions3.CombinedFunction. */
typealias CombinedFunction = app.functions3.CombinedFunction
