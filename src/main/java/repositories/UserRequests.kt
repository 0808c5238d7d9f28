package repositories

/** The requests about the user. */
interface UserRequests
