package analytics

/** An analytics event that measures a duration: started when made, sent by [end]. */
interface TrackedEvent {
    fun end()
}
