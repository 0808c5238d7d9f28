package bonusnotice

import androidx.lifecycle.ViewModel
import com.quavenor.deposit_bonus.data.models.AldaFenStatus

/**
 * The notice shown when a deposit bonus ends ([status], updated at [updateAt]). The notice's
 * buttons and the back key post [holder]'s commands to its [FinishNoticeNavigation.liveData].
 */
class AldaFenFinishNoticeViewModel(
    val updateAt: Long,
    val status: AldaFenStatus,
) : ViewModel() {

    val holder = FinishNoticeNavigation()
}
