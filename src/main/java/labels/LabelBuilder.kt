package labels

/** The string helpers under the name these callers import. */
typealias LabelBuilder = app.common.StringsUtil
