package assets

/** The names of an asset as the lists show them ([AssetFormatter]), under the name the closed positions list imports. */
typealias AssetLabels = AssetFormatter
