package app.logs

/** The log tags holder under the name these callers import: app.navigation.LogTags. */
typealias LogTags = app.navigation.LogTags
