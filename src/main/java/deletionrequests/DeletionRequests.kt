package deletionrequests

/** The server requests of the account deletion flow. */
class DeletionRequests
