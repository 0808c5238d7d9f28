package expiration

/** Changes the expiration of the instrument being traded; its log lines go under [TAG]. */
class ExpirationController {
    companion object {
        const val TAG = "ExpirationController"
    }
}
