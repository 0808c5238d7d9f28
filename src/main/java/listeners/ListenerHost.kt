package listeners

/** Something that holds the [payload] handed to the functions that its observers receive. */
interface ListenerHost {
    val payload: Any?
}
