package garreria.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import hintanalytics.DepositChatHintAnalytics
import hintnav.DepositChatHintNavigator
import nav.LiveDataHolder
import nav.NavigationActionsSource
import tracking.AnalyticsEvent
import viewids.ViewIdProvider
import viewmodels.BaseViewModel

public class DepositChatHintViewModel(
    public val navigation: LiveDataHolder<DepositChatHintNavigator>,
    public val viewIdProvider: ViewIdProvider,
    public val analytics: DepositChatHintAnalytics
) : BaseViewModel(), NavigationActionsSource {
    /**
     * The title starts as a fixed string resource id, so observers get a value as soon as they
     * subscribe.
     */
    public val titleResId: MutableLiveData<Int> = MutableLiveData(2131431105)
    /**
     * One analytics event is created per view model, at construction.
     */
    public val tracker: AnalyticsEvent = analytics.createEvent()

    override fun getNavigationCommands(): LiveData<(IQFragment) -> Unit> {
        return navigation.commands
    }
}
