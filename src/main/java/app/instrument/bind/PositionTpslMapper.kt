package app.instrument.bind

/** [positions.PositionTpslMapper] under the name these callers import: the same object. */
typealias PositionTpslMapper = positions.PositionTpslMapper
