/*
 * Creates the finish-notice view model for one bonus from its id and status.
 */
package app.aldafen.di

import app.aldafen.finish.AldaFenFinishNoticeViewModel
import com.quavenor.deposit_bonus.data.models.AldaFenStatus

interface FinishNoticeFactory {
    fun createFinishNotice(bonusId: Long, status: AldaFenStatus): AldaFenFinishNoticeViewModel
}
