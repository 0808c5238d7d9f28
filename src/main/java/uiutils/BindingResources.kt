package uiutils

/** Resources read with a binding's context ([app.lambda.BindingResources]), under the name these callers import. */
typealias BindingResources = app.lambda.BindingResources
