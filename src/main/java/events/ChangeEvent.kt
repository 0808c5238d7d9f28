package events

/** A change event whose kinds of change are int flags. */
interface ChangeEvent {
    fun hasFlag(flag: Int): Boolean
}
