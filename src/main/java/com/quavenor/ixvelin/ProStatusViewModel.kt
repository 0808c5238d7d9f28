package com.quavenor.ixvelin

import androidx.lifecycle.ViewModel
import com.quavenor.core.microservices.regulators.response.IxveLinApplicationStatus
import io.reactivex.Flowable

/** The user's standing in the professional-trader programme, as the menu shows it. */
class ProStatusViewModel(
    /** Whether the programme is shown at all. */
    val ixveLinConfig: Config,
    /** The user's application, again on each change. */
    val ixveLinStatus: Flowable<IxveLinApplicationStatus>,
) : ViewModel() {

    /** The programme's settings for this user. */
    class Config(private val hidden: Boolean) {
        fun isHidden(): Boolean = hidden
    }
}
