package com.quavenor.deposit.dark.perform.promocode.available

import androidx.lifecycle.MutableLiveData
import app.lambda.ErrorMessageParser
import app.promocodes.PromocodeListItem
import com.quavenor.core.LazyString
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInput
import com.quavenor.promocode.data.requests.models.Promocode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import viewmodel.BaseViewModel

/** The list of the promocodes the user may apply on the deposit screen: its rows ([items]), the chosen one marked. */
class AvailablePromocodesViewModel : BaseViewModel() {

    val items = MutableLiveData<List<PromocodeListItem>>()

    /** The same as [items]. */
    val promocodes: MutableLiveData<List<PromocodeListItem>> get() = items

    val promocodeTracker = PromocodeTracker()

    /** Tells how long each promocode of the list has left. */
    val expirationProvider = PromocodeExpirationProvider()

    /** Reads the server's message out of a failed request. */
    val errorParser = ErrorMessageParser

    /** The text of the last failure to apply a promocode. */
    val errorData = MutableLiveData<LazyString>()

    /** Which promocodes of the list apply to the deposit now. */
    val rules = Rules()

    /** The promocode field above the list and the code it gave when closed. */
    val inputState = InputState()

    /** The promocode field ([input]) and the code it gave when it was closed ([result]). */
    class InputState {
        val input: Any = PromocodeInput()
        val result = MutableLiveData<String>()
    }

    /** Tells whether a promocode applies to the deposit being made. */
    class Rules {
        /** A promocode applies when it can be applied now ([Promocode.isSuitable]). */
        fun appliesTo(promocode: Promocode): Boolean = promocode.isSuitable()
    }

    /** Reports which promocodes the user was shown. */
    class PromocodeTracker {
        /** Sends the ids of the promocodes shown, as one event. */
        fun onPromocodesShown(ids: List<Any?>) {
            val array = JsonArray()
            ids.forEach { array.add(it?.toString()) }
            val params = JsonObject()
            params.add("promocode_ids", array)
            tracking.Analytics.logEvent("promocodes_shown", params)
        }
    }

    companion object {
        const val TAG = "AvailablePromocodesViewModel"
    }
}
