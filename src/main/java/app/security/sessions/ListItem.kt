package app.security.sessions

/** A row of the sessions list; [getId] tells rows apart when the list is updated. */
interface ListItem {
    fun getId(): Any
}
