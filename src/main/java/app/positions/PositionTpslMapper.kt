package app.positions

/** [margin.PositionTpslMapper] under the name these callers import: the same class. */
typealias PositionTpslMapper = margin.PositionTpslMapper
