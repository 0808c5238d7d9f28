package lambdas

/** [transforms.ConsumerAdapter] under the name these callers import: the same class. */
typealias ConsumerAdapter = transforms.ConsumerAdapter
