package app.suggestions

import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/** The open positions of the portfolio whose ids are in [positionIds], in the portfolio's order, again on each change. */
fun PortfolioProvider.select(positionIds: List<String>): Flowable<List<Position>> =
    positions.map { list -> list.filter { it.id in positionIds } }
