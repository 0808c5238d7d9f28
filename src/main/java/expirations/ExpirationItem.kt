package expirations

/** A row of the trade room's expiration picker: the [expiration] it offers. */
interface ExpirationItem {
    val expiration: ExpirationOption
}
