/*
 * Declares lookup of a Completable by an optional string key.
 */
package app.actions

import results.Completable

interface ResultProvider {
    fun fetchByKey(key: String?): Completable
}
