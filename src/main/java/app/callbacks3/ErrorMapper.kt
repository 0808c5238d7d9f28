package app.callbacks3

/**
 * The provider that [TpslUseCaseFactory] takes for a position source: [NamedViewModelProvider],
 * whose get() makes the position's [PositionStreamHolder].
 */
typealias ErrorMapper = NamedViewModelProvider
