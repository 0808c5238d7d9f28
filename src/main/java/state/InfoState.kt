package state

/** The title and subtitle that an info panel shows. */
interface InfoState {
    val title: CharSequence?
    val subtitle: CharSequence?
}
