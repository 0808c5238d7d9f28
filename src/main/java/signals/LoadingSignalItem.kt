/*
 * Single placeholder entry that fills the list while a new filter's signals load.
 */
package signals

internal object LoadingSignalItem: SignalListItem() {
    override val id: String = "loading"
}
