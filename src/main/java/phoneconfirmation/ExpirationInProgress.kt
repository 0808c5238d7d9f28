/*
 * An ExpirationState that carries its time as ready-made text.
 */
package phoneconfirmation

data class ExpirationInProgress(val time: String) : ExpirationState
