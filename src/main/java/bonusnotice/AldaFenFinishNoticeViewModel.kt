package bonusnotice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bonus.BonusEvents
import app.livedata.LiveDataHolder
import com.quavenor.core.data.prefs.AppPrefs
import com.quavenor.deposit_bonus.data.models.AldaFenStatus

/**
 * The notice shown when a deposit bonus ends ([status], updated at [updateAt]). The notice's
 * buttons and the back key post [holder]'s commands to its [FinishNoticeNavigation.liveData].
 */
class AldaFenFinishNoticeViewModel(
    val updateAt: Long,
    val status: AldaFenStatus,
) : ViewModel() {

    /**
     * The notice as the app's DI builds it: keeps in [prefs] the update time of the last bonus end
     * shown, so the same end is not noticed twice, and tells [events] how the bonus ended (its time
     * ran out, or its turnover was reached and it was paid).
     */
    constructor(
        updateAt: Long,
        status: AldaFenStatus,
        prefs: AppPrefs,
        navigation: LiveDataHolder<*>,
        events: BonusEvents,
    ) : this(updateAt, status) {
        this.navigation = navigation
        prefs.putLong(SHOWN_UPDATE_AT_KEY, updateAt)
        when (status) {
            AldaFenStatus.EXPIRED -> events.sendTtlReached()
            AldaFenStatus.PAID -> events.sendTurnoverReached()
            else -> Unit
        }
    }

    val holder = FinishNoticeNavigation()

    /** The app's navigation holder given by the DI, or null when built without it. */
    var navigation: LiveDataHolder<*>? = null
        private set

    private val _result = MutableLiveData(status)

    /** How the bonus ended: what the notice shows. */
    val result: LiveData<AldaFenStatus> = _result

    companion object {
        /** The prefs key of the update time of the last bonus end shown. */
        const val SHOWN_UPDATE_AT_KEY = "deposit_bonus_finish_notice_shown_at"
    }
}
