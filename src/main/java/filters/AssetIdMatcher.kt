package filters

/** Keeps the instrument events of one instrument id, under the name these callers import: [optionsupport.InstrumentIdFilter]. */
typealias AssetIdMatcher = optionsupport.InstrumentIdFilter
