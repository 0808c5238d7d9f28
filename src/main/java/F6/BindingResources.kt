package F6

/** The resources read with a binding's context ([app.lambda.BindingResources]), under the name these callers import. */
typealias BindingResources = app.lambda.BindingResources
