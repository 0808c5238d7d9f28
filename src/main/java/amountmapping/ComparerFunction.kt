package amountmapping

/** Tells whether two values count as the same by asking the function it wraps, as [transforms.MappingFunctionDe]. */
typealias ComparerFunction = transforms.MappingFunctionDe
