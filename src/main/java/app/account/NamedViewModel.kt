package app.account

/** The sign-in socket's streams: the states (regions) list among them. */
interface NamedViewModel : StatesStreamSource, repos.AuthStreams
