/*
 * Declares how a VerifyDetailViewModel is built from one VerifyCard.
 */
package app.verify

import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.details.VerifyDetailViewModel

interface VerifyDetailFactory {
    fun createViewModel(verifyCard: VerifyCard): VerifyDetailViewModel
}
