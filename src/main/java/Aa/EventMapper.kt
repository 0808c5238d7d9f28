package Aa

/**
 * The mapping function of [app.functions2.ConditionalMapper] under the name the trailing options
 * import (its kind 8 takes a trailing-instruments event's instruments).
 */
typealias EventMapper = app.functions2.ConditionalMapper
