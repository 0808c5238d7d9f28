package errors

import androidx.lifecycle.MutableLiveData

/** Hands the error of a failed deal to the screen that made it. */
object TradeErrorHandler {
    /** Posts [error] to [errors], which the confirmation screen shows. */
    @JvmStatic
    fun showTradeError(error: Throwable, errors: MutableLiveData<Throwable>) {
        errors.postValue(error)
    }
}
