package authrequests

/** The requests of the sign-in service that the sign-in socket's streams are made with. */
object AuthRequests
