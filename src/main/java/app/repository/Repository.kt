package app.repository

/** The payment feed repository, handed to the KYC documents screen's view model; none of its members is read. */
interface Repository
