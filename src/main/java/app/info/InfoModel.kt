package app.info

/** What an info panel shows: its [details], once they are loaded. */
interface InfoModel {
    val details: Details?

    /** The texts of the panel: its [title]. */
    interface Details {
        val title: String?
    }
}
