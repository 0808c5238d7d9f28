package garreria.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.fragment.IQFragment
import hintanalytics.DepositChatHintAnalytics
import hintnav.DepositChatHintNavigator
import hint.DepositHintPresenter
import io.reactivex.disposables.Disposables
import androidx.lifecycle.Observer
import nav.LiveDataHolder
import nav.NavigationActionsSource
import source.HintSource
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

    /** The presenter that shows the hint, in the former form; otherwise the analytics when it is one. */
    @JvmField
    public var presenter: DepositHintPresenter? = analytics as? DepositHintPresenter

    /** The hint's source, in the former form; otherwise the view id provider when it is one. */
    @JvmField
    public var hintState: HintSource? = viewIdProvider as? HintSource

    /** The holder whose commands reach the screen, in the former form; null otherwise. */
    @JvmField
    public var hintHolder: livedata.LiveDataHolder<*>? = null

    /**
     * The former form, for Java callers: the [hintHolder] whose commands reach the screen as this
     * model's navigation commands, the [hintState] that the hint shows (also the screen's view ids)
     * and the [presenter] that shows it (also the analytics when it is one).
     */
    public constructor(hintHolder: livedata.LiveDataHolder<*>, hintState: HintSource, presenter: DepositHintPresenter) : this(
        LiveDataHolder(hintHolder.navigator as? DepositChatHintNavigator ?: object : DepositChatHintNavigator {}),
        hintState,
        presenter as? DepositChatHintAnalytics ?: DepositChatHintAnalytics()
    ) {
        this.presenter = presenter
        this.hintState = hintState
        this.hintHolder = hintHolder
        val forward = Observer<(IQFragment) -> Unit> { navigation.commands.value = it }
        hintHolder.liveData.observeForever(forward)
        disposeOnClear(Disposables.fromAction { hintHolder.liveData.removeObserver(forward) })
    }

    override fun getNavigationCommands(): LiveData<(IQFragment) -> Unit> {
        return navigation.commands
    }
}
