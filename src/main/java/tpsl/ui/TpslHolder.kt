/*
 * Declares an empty singleton object with no members or state.
 */
package tpsl.ui

object TpslHolder
