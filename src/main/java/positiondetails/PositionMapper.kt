package positiondetails

import com.quavenor.tradinghistory.details.PositionDetailsMapperImpl

/** Maps a history deal ([PositionSnapshot]) to its [PositionDetails], writing the values with [detailsMapper]. */
interface PositionMapper {
    val detailsMapper: PositionDetailsMapperImpl
}
