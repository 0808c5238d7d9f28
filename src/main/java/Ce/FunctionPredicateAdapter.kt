package Ce

/** The same adapter as [Bc.ClickAndApplyAdapter], under the name its callers import. */
typealias FunctionPredicateAdapter = Bc.ClickAndApplyAdapter
