package listing

/** The state of a list screen: the [data] it shows. */
class ListState(val data: Data) {
    /** The rows of the list. */
    class Data(val items: List<Any?>)
}
