package Y5

/** The shown tooltips ([tooltips.TooltipManager]), under the name these callers import. */
typealias TooltipManager = tooltips.TooltipManager
