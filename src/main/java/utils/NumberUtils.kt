package utils

/** The number helpers under this package's name: numbers.NumberUtils. */
typealias NumberUtils = numbers.NumberUtils
