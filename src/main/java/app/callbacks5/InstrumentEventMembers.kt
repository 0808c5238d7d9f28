package app.callbacks5

import app.callbacks4.InstrumentEvent
import com.quavenor.core.microservices.vellarex.response.Video

/*
 * Members that this package's dispatch callbacks read off an InstrumentEvent, though no instrument event
 * carries them: the event holds only its instrument and code. Each gives the empty value.
 */

/** The videos an instrument event brings; no event carries any, so the list is empty. */
val InstrumentEvent.videos: List<Video>
    get() = emptyList()

/** The categories that stand beside [videos] in a video list update; none, as for [videos]. */
val InstrumentEvent.progress: List<Any?>
    get() = emptyList()
