package app.cashback

import androidx.lifecycle.MutableLiveData
import app.resources.StringResolver

/** A text of a screen: the [liveData] it is shown through and the [resolver] that turns the server's form of it into the text shown. */
class LiveDataHolder(
    val liveData: MutableLiveData<CharSequence>,
    val resolver: StringResolver,
)
