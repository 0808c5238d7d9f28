/*
 * Holds four unrelated mapping steps behind one (Any?) -> Any function, chosen by kind. Each
 * branch casts target and value to the types it expects, so a wrong pairing fails with a
 * ClassCastException. Kind 0 shows a signature error, kind 1 redraws the withdrawal priority and
 * speed views, kind 2 picks one margin position by id, and any other kind merges a balance update
 * into a balance list. Branches 0 and 1 work by side effect and return Unit, while the others
 * return new values.
 */
package app.kyc.riskwarning

import app.kyc.databinding.KycQuestionsWarningBinding
import app.lambda.FragmentUtils
import app.lambda.ListUtils
import app.margin.MarginPositionItem
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.internalbilling.response.BalanceUpdate
import com.quavenor.core.util.SpannableBuilder
import com.quavenor.withdraw.fields.WithdrawFieldsFragment
import com.quavenor.withdraw.fields.priority.WithdrawalPriorityFieldsItem
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import java.util.ArrayDeque
import java.util.Locale

internal class ProcessingResultMapper(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            // Here target is the warning binding and value is the error text. Focus moves to the
            // signature field. A null value leaves the current error in place.
            0 -> {
                if (value != null) {
                    val error = value as String
                    (target as KycQuestionsWarningBinding).signatureLayout.error = error
                    target.kycQuestionSignatureEdit.requestFocus()
                }
                return Unit
            }
            // Here target is the withdraw fields fragment and value is the priority item. A null
            // item skips every update, including refreshFields.
            1 -> {
                if (value != null) {
                    val processingTimeUpdate1 = value as WithdrawalPriorityFieldsItem
                    val withdrawFieldsFragment1 = target as WithdrawFieldsFragment

                    withdrawFieldsFragment1.binding.withdrawPriority.let {
                        it.root.visibility = if(processingTimeUpdate1.isVisible) { View.VISIBLE } else { View.GONE }
                        val withdrawSpeed1 = SpannableStringBuilder()
                        // spans waiting for their end position
                        val pendingSpans = ArrayDeque<SpannableBuilder.PendingSpan>()

                        withdrawSpeed1.append(processingTimeUpdate1.title.resolve(withdrawFieldsFragment1.resources))

                        processingTimeUpdate1.iconRes?.let { drawable ->
                            val speedIconText = "  "
                            withdrawSpeed1.append(speedIconText)
                            val span = ImageSpan(FragmentUtils.requireContext(withdrawFieldsFragment1), drawable, 1)
                            pendingSpans.addLast(SpannableBuilder.PendingSpan(withdrawSpeed1.length, span))
                            withdrawSpeed1.append(' ')
                            val pending = pendingSpans.removeLast()
                            withdrawSpeed1.setSpan(pending.span, pending.start, withdrawSpeed1.length, 17)
                        }
                        // Ends any span still waiting at the final text length.
                        while (!pendingSpans.isEmpty()) {
                            val pending = pendingSpans.removeLast()
                            withdrawSpeed1.setSpan(pending.span, pending.start, withdrawSpeed1.length, 17)
                        }
                        it.priorityTitle.text = withdrawSpeed1
                    }


                    // The speed label and value follow the same item visibility as the priority
                    // block above.
                    withdrawFieldsFragment1.binding.let {
                        val view = it.withdrawSpeed.withdrawSpeedLabel
                        view.visibility = if(processingTimeUpdate1.isVisible) { View.VISIBLE } else { View.GONE }
                        val view1 = it.withdrawSpeed.withdrawSpeedValue
                        view1.visibility = if(processingTimeUpdate1.isVisible) { View.VISIBLE } else {
                            View.GONE }
                        // A null processing time shows as an empty value. Otherwise the formatted
                        // text is lower-cased with the root locale, so the result does not depend
                        // on the device language.
                        val m = processingTimeUpdate1.processingTime?.let {
                            withdrawFieldsFragment1.processingTimeFormatter.format(it)
                        }?.lowercase(Locale.ROOT) ?: ""
                        view1.text = m
                    }
                    // This runs only for a non-null item, after all the views above are set.
                    withdrawFieldsFragment1.refreshFields()
                }
                return Unit
            }
            // Here target is the position id and value is the item list. The first item whose
            // position id matches is emitted. An empty list or a list without a match gives an
            // empty Flowable, so nothing is emitted.
            2 -> {
                val str = target as String
                val items = value as List<MarginPositionItem>
                val match: MarginPositionItem? =
                    items.firstOrNull { it.position.id == str }
                if (match != null) {
                    return io.reactivex.Flowable.just(match)
                }
                return io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
            }
            else -> {
                // Here target is the incoming update and value is the current balance list. The
                // scan stops at the first entry with the same id.
                val balanceUpdat = target as BalanceUpdate
                val balance = value as List<Balance>
                // The value -1 means no entry with the update's id was found.
                var alreadyExistsItemIndex = -1
                var position = 0
                val allItems = balance.iterator()
                while (allItems.hasNext()) {
                    val currentItem = allItems.next()
                    if (currentItem.id == balanceUpdat.id) {
                        alreadyExistsItemIndex = position
                        break
                    }
                    position++
                }
                if (alreadyExistsItemIndex != -1) {
                    // Only a strictly newer index replaces the entry, so repeated or stale updates
                    // are dropped. Example: for entries [A, B, C] where B has index 3, an update
                    // for B with index 5 copies amount, comment, type, balanceId and index into B
                    // at position 1. An update with index 3 or less leaves the list unchanged.
                    if (balance[alreadyExistsItemIndex].index < balanceUpdat.index) {
                        val item = balance[alreadyExistsItemIndex].copy(
                            amount = balanceUpdat.amount,
                            comment = balanceUpdat.comment,
                            type = balanceUpdat.type,
                            balanceId = balanceUpdat.balanceId,
                            index = balanceUpdat.index
                        )
                        return ListUtils.replaceAt(item, alreadyExistsItemIndex, balance)
                    }
                }
                // This is reached for an unknown id or an outdated update, and the input list is
                // returned as it is.
                return balance
            }
        }
    }

}
