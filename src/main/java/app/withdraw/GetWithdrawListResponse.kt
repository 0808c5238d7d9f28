package app.withdraw

/** The server's answer to a request for the list of withdrawal methods. */
class GetWithdrawListResponse
