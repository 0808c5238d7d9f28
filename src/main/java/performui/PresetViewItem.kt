package performui

/** A deposit amount preset as the dark perform screen's preset buttons show it: [deposit.warning.PresetViewItem]. */
typealias PresetViewItem = deposit.warning.PresetViewItem
