package app.positionmath

/** The open position that the position math use case caches: [positions.OpenOptionPosition]. */
typealias PositionMathSnapshot = positions.OpenOptionPosition
