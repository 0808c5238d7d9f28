package app.lambdas

/** Converts one value into another. */
interface Converter : (Any?) -> Any?
