package app.state

/** The state of a value read or written: [value] is the value itself, null while there is none. */
interface IoState {
    val value: Any?
}
