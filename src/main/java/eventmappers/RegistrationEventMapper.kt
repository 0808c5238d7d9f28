package eventmappers

import androidx.lifecycle.MediatorLiveData
import com.quavenor.welcome.combine.CombinePagerAdapter
import com.quavenor.welcome.combine.WelcomeCombineViewModel

/** Passes the sign-up events that concern the pager's pages on to [pagerEvents] ([kind] 1). */
class RegistrationEventMapper(
    private val kind: Int,
    private val pagerEvents: MediatorLiveData<Any?>,
    private val viewModel: WelcomeCombineViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == CombinePagerAdapter.TERMS_REQUIRED) pagerEvents.value = value
    }
}
