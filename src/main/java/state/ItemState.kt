package state

/** The state of a list's items; [INITIAL] stands for the list before its first load. */
enum class ItemState {
    INITIAL
}
