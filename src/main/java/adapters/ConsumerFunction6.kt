package adapters

/** [ConsumerAdapter] under the name some callers use: hands each stream value to a Kotlin function. */
typealias ConsumerFunction6 = ConsumerAdapter
