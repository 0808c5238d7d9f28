package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Event that changes some parameters of a tournament; null fields are unchanged. */
data class TournamentParams(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: TournamentStatus? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("class_ids") val classIds: List<Int>? = null,
    @SerializedName("max_participants") val maxParticipants: Int? = null,
    @SerializedName("multiplier") val multiplier: Int? = null,
    @SerializedName("start_time") val startTime: Long? = null,
    @SerializedName("end_time") val endTime: Long? = null,
    @SerializedName("prize_fund") val prizeFund: BigDecimal? = null,
    @SerializedName("entrance_fee") val entranceFee: BigDecimal? = null,
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("is_rebuy_enabled") val isRebuyEnabled: Boolean? = null,
    @SerializedName("rebuy_price") val rebuyPrice: BigDecimal? = null,
    @SerializedName("participants_count") val participantsCount: Int? = null,
)
