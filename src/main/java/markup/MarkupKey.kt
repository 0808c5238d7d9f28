package markup

/** The key of an asset's markups at one expiration, under the name the markup lists use. */
typealias MarkupKey = AssetExpirationKey
