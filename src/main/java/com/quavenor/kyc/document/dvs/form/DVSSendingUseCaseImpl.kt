package com.quavenor.kyc.document.dvs.form

import androidx.lifecycle.MutableLiveData
import app.lambda.ProtocolErrorParser
import com.google.gson.annotations.SerializedName
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import io.reactivex.Single
import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment
import navigation.LiveDataHolder

/**
 * Sends the DVS form of [DVSFormFragment] and keeps what the screen shows while it does: whether a
 * send is running ([isSending]), the text of the last error ([errorText]) and the answer picked in
 * the form ([selectedValue]; null while none is). Its commands go out through [kycNavigation].
 */
class DVSSendingUseCaseImpl(
    /** The KYC flow's navigation, through which the screen's commands are posted. */
    val kycNavigation: KycNavigation,
) {

    /** The KYC flow's [navigation]: its navigator ([app.navigation.kyc.KycFlowNavigation]) builds the commands posted there. */
    class KycNavigation(val navigation: LiveDataHolder<*>)

    /** True while the form is being sent. */
    val isSending = MutableLiveData<Boolean>(false)

    /** The text of the error the last send ended with. */
    val errorText = MutableLiveData<LazyString>()

    /** The answer picked in the form; null or empty while none is. */
    val selectedValue = MutableLiveData<String?>()

    /** The flow's progress: whether the sent document matched the form's data. */
    val flow = FlowState()

    /** The flow's navigation as the match-result handler reads it: [Navigator.state] holds the commands ([NavigationState.screen]) and the navigator that builds them. */
    val navigator: Navigator get() = Navigator(kycNavigation.navigation)

    /** Keeps whether the DVS check found the document matching the form. */
    class FlowState {
        /** True once the check has answered a match. */
        val documentMatched = MutableLiveData<Boolean>(false)

        fun setDocumentMatched(matched: Boolean) {
            documentMatched.postValue(matched)
        }
    }

    /** The KYC flow's navigation, read through [state]. */
    class Navigator(holder: LiveDataHolder<*>) {
        val state = NavigationState(holder.commands, holder.navigator)
    }

    /** The commands posted to the screen ([screen]) and the [navigation] that builds them. */
    class NavigationState(val screen: MutableLiveData<(IQFragment) -> Unit>, val navigation: Any?)

    /** Finds the server's error answer in a failed send. */
    val errorParser: ProtocolErrorParser = ProtocolErrorParser

    /** The signed-in account, whose country the DVS configuration is asked for. */
    val account: IQAccount
        get() = CoreServices.account()

    /** The DVS configurations of the countries. */
    val configRepository = ConfigRepository()

    /** Asks the server for the DVS configuration of a country. */
    class ConfigRepository {
        /** The configuration of the country [countryId]. */
        fun getConfig(countryId: Long): Single<DvsConfig> =
            CoreServices.requests().request(DvsConfig::class.java, "get-dvs-config")
                .param(countryId, "country_id")
                .build()
    }

    /** The DVS configuration of a country: the [provider] that checks its documents. */
    class DvsConfig(@SerializedName("provider") val provider: String? = null)

    /** Sends the form for [country] under the configuration given; the answer carries nothing read. */
    class SendFunction(val country: String) : (DvsConfig) -> Single<Any> {
        override fun invoke(config: DvsConfig): Single<Any> =
            CoreServices.requests().request(Any::class.java, "send-dvs-form")
                .param(country, "country")
                .param(config.provider, "provider")
                .build()
    }

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "DVSSendingUseCaseImpl"
    }
}
