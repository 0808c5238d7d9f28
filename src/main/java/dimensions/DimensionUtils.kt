package dimensions

/** The app's size conversions ([app.dimensions.DimensionUtils]), under the name these callers import. */
typealias DimensionUtils = app.dimensions.DimensionUtils
