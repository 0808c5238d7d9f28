package Aa

/**
 * The mapping function of [app.functions2.MappingFunction] under the name the trailing options
 * import (its kind 8 takes a trailing-instruments answer's instruments).
 */
typealias ResponseMapper = app.functions2.MappingFunction
