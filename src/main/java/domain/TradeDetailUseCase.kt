package domain

import androidx.lifecycle.LiveData

/** The texts of a position's trade detail row: its amount, its open amount and the latest quote. */
interface TradeDetailUseCase {
    fun getTitleText(): LiveData<String>

    fun getSubtitleText(): LiveData<String>

    fun getDetailText(): LiveData<String>
}
