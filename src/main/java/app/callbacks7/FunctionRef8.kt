package app.callbacks7

/** The one-argument value makers under the name the overnight-fee request imports: the same as [Fd.FunctionRef8]. */
typealias FunctionRef8 = Fd.FunctionRef8
