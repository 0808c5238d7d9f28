package app.portfolio.margin2

/**
 * The open margin positions as the portfolio's margin use case last worked them out
 * ([com.quavenor.portfolio.hor.margin.MarginPositionsUseCase.positionsData]); the dispatch
 * callbacks pass it on under this type and read none of its members.
 */
interface MarginPositionsState
