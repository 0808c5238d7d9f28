package app.pendingdeps

/** What the option pending orders feature's popups take from the host app; none of its members is read. */
interface PopupsDependencies
