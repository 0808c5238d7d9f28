/*
 * Implements a one-argument function whose branch decides how itemId and the argument are used.
 * Branch 0 draws a small colored corner mark on a DrawScope, and for this branch itemId is read as
 * a packed Compose color. Branch 1 marks a video as watched through a bus request, and the
 * fallback checks a list of one-click billing items; both use itemId as an id. Each branch casts
 * arg to its own type and returns Unit, a Completable, or a Boolean.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import busparsers.Parsers
import busrequests.BusRequestFactory
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.vellarex.response.Video
import rxadapters.SingleMapperAdapter
import videowatch.WatchedVideoMapper
import videowatch.WatchedVideos

class FunctionDispatcher(
    val itemId: Long,
    val branch: Int
) : Function1<Any?, Any?> {

    // branch selects which of the three behaviours sharing this class runs
    override fun invoke(arg: Any?): Any? {
        when (branch) {
            0 -> {
                val canvas = arg as DrawScope

                // Small corner mark drawn at the bottom-right edge; itemId holds the packed color
                val cornerPath = Path().apply {
                    // The four points form a band across the corner: from 6dp and 1dp above the
                    // bottom-right corner to 6dp and 1dp left of it, making a diagonal stripe 5dp
                    // wide along each edge.
                    moveTo(canvas.size.width, canvas.size.height - canvas.run { 6.dp.toPx() })
                    lineTo(canvas.size.width - canvas.run { 6.dp.toPx() }, canvas.size.height)
                    lineTo(canvas.size.width - canvas.run { 1.dp.toPx() }, canvas.size.height)
                    lineTo(
                        canvas.size.width,
                        canvas.size.height - canvas.run { 1.dp.toPx() }
                    )
                    close()
                }

                // Color(ULong) takes the raw bits, so itemId must already hold a packed color
                // value.
                canvas.drawPath(cornerPath, Color(itemId.toULong()))
                return Unit
            }
            1 -> {
                val video = arg as Video

                // Videos that should not be marked complete at once, with no request sent.
                if (!video.shouldMarkWatched()) {
                    return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                }

                val builder = (CoreServices.requests() as BusRequestFactory)
                    .request("set-video-watched", Parsers.EMPTY)
                builder.retry = false
                builder.param(itemId, "video_id")
                // The request's response is discarded; after it succeeds, the watched list is
                // refreshed and mapped with itemId, and that single is returned as a Completable.
                val watched = builder.exec()
                    .ignoreElement()
                    .andThen(WatchedVideos.refresh())
                    .map(SingleMapperAdapter(WatchedVideoMapper(itemId, 0), 5))
                return io.reactivex.internal.operators.completable.CompletableFromSingle(watched)
            }
            else -> {
                // If no item matches itemId, or the matching item lacks the requirement, the
                // result is false.
                val matcher = { item: OneClick -> item.id == itemId }
                return ((arg as List<OneClick>).find(matcher))
                    ?.requirements()
                    ?.any { it == "BILLING_INFO_REQUIRED" }
                    ?: false
            }
        }
    }
}
