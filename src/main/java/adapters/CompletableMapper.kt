package adapters

/** The name the binary option manager uses for [CompletableMapperAdapter]. */
typealias CompletableMapper = CompletableMapperAdapter
