/*
 * Holds one adapter row for a card: its display number, icon resources and whether the status icon
 * appears.
 */
package app.cards.verify

import androidx.annotation.DrawableRes
import app.adapter.AdapterItem
import com.quavenor.R
import com.quavenor.bririlix.data.VerifyCard

data class VerifyCardItem(
    val card: VerifyCard,
    val cardNumber: CharSequence,
    val showStatusIcon: Boolean,
    @DrawableRes val cardType: Int,
    @DrawableRes val statusIcon: Int,
) : AdapterItem {

    override val id: Any get() = card.id

    override val layoutRes get() = R.layout.view_verify_cards_card_item

    /**
     * Every item reports -1 here, while `id` follows card.id.
     */
    override val stableId: Long get() = -1L
}
