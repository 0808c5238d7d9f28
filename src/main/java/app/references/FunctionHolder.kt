package app.references

/** Any of the app's function objects, which its holder casts to the form it calls. */
typealias FunctionHolder = kotlin.Function<*>
