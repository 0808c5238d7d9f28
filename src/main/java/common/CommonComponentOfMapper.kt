package common

/**
 * [CommonComponent] over a [mappers.ValueMapper]: the same as the one over any source; this form
 * gives the mapper's value type, which its call sites leave to the parameter.
 */
fun CommonComponent(source: mappers.ValueMapper<Any?>, kind: Int): CommonComponent = CommonComponent(source as Any?, kind)
