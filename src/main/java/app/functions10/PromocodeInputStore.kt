/*
 * Describes a promocode input store: state streams the current PromocodeInputState, the setters
 * change it, and the check and submit calls return Disposable handles that cancel that work.
 */
package app.functions10

import com.quavenor.promocode.data.PromocodeInputState
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

interface PromocodeInputStore {

    val state: Flowable<PromocodeInputState>

    fun updateInput(newInput: String)

    fun setInputError(error: String)

    fun setLoading(enabled: Boolean)

    fun checkPromocode(promocode: String): Disposable

    fun submitPromocode(): Disposable

    /** Back to the input as it opens. */
    fun reset()
}
