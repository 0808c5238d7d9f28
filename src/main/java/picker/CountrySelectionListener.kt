package picker

/** The country selector's listener under the name these callers import. */
typealias CountrySelectionListener = countrypicker.CountrySelectionListener
