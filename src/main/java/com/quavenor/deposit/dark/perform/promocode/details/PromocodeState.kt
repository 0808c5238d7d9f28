package com.quavenor.deposit.dark.perform.promocode.details

import androidx.lifecycle.MutableLiveData
import com.quavenor.promocode.data.requests.models.Promocode

/**
 * A promocode as a screen observes it ([liveData]) and where it is read from ([source], a
 * [com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputProvider]); the value is posted
 * when it is read.
 */
class PromocodeState(val liveData: MutableLiveData<Promocode>, val source: Any)
