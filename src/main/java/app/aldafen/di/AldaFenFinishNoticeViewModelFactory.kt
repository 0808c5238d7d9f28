package app.aldafen.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.aldafen.notice.FinishNoticeDependencies
import com.quavenor.deposit_bonus.data.models.AldaFenStatus

/** Builds the finish notice's view model for the bonus end [status] updated at [updateAt]. */
class AldaFenFinishNoticeViewModelFactory(
    private val dependencies: FinishNoticeDependencies,
    private val updateAt: Long,
    private val status: AldaFenStatus,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AldaFenStatusFactory(dependencies).createFinishNotice(updateAt, status) as T
}
