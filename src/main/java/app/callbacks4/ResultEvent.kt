package app.callbacks4

import java.util.UUID

/** An event about a [result]; the callbacks tell events apart by the result's id. */
interface ResultEvent {
    val result: Result

    /** The result an event is about, known by its [id] (null for one that has none). */
    interface Result {
        val id: UUID?
    }
}
