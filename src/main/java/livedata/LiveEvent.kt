package livedata

/** Live data for one-off events (see [events.LiveEvent]). */
typealias LiveEvent<T> = events.LiveEvent<T>
