package scripts

/** The one row the scripts list shows while the user has added no scripts. */
object EmptyScriptsItem
