/*
 * Declares a source that delivers one Boolean through an RxJava Single.
 */
package app.ui.callbacks2

import io.reactivex.Single

interface DepositEnabledSource {
    fun getEnabledFlow(): Single<Boolean>
}
