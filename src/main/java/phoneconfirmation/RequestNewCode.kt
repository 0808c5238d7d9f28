/*
 * Singleton ExpirationState whose name is fixed by an explicit toString.
 */
package phoneconfirmation

data object RequestNewCode : ExpirationState {
    override fun toString(): String {
        return "RequestNewCode"
    }
}
