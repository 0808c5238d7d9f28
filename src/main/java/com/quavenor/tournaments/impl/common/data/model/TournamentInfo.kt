package com.quavenor.tournaments.impl.common.data.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.quavenor.tournaments.api.data.TournamentInstrument
import java.math.BigDecimal

/**
 * A tournament as the app knows it; updates from the tournament events are merged into a copy
 * (see TournamentStreamsImpl).
 */
data class TournamentInfo(
    @SerializedName("id") @JvmField val id: Long = 0L,
    @SerializedName("name") val name: String = "",
    @SerializedName("league_name") val leagueName: String = "",
    @SerializedName("status") val status: TournamentStatus? = null,
    @SerializedName("currency") val currency: String? = null,
    /** Instrument classes traded in the tournament. */
    @SerializedName("class_ids") val classIds: List<Int>? = null,
    @SerializedName("max_participants") val maxParticipants: Int? = null,
    @SerializedName("multiplier") val multiplier: Int? = null,
    /** Times in seconds. */
    @SerializedName("start_time") val startTime: Long = 0L,
    @SerializedName("end_time") val endTime: Long = 0L,
    @SerializedName("prize_fund") val prizeFund: BigDecimal? = null,
    @SerializedName("entrance_fee") val entranceFee: BigDecimal? = null,
    /** Length in milliseconds. */
    @SerializedName("duration") val duration: Long? = null,
    @SerializedName("is_rebuy_enabled") val isRebuyEnabled: Boolean? = null,
    @SerializedName("rebuy_price") val rebuyPrice: BigDecimal? = null,
    @SerializedName("participants_count") val participantsCount: Int? = null,
    /** The user's tournament balance. */
    @SerializedName("coin_price") val coinPrice: BigDecimal? = null,
    /** When the user registered, in milliseconds; null when not registered. */
    @SerializedName("registration") val registration: Long? = null,
    @SerializedName("is_registered") val isRegistered: Boolean = false,
    /** The kinds of instrument the tournament is traded with; null when the server gives none. */
    @SerializedName("instruments") val instruments: List<TournamentInstrument>? = null,
    /** The user's balance in the tournament; null when the server gives none. */
    @SerializedName("balance") val balance: BigDecimal? = null,
    /** What the winners get; UNKNOWN unless the server names the kind. */
    @JsonAdapter(PrizeTypeAdapterFactory::class, nullSafe = false)
    @SerializedName("prize_type") val prizeType: TournamentPrizeType = TournamentPrizeType.UNKNOWN,
) {
    /** The same as [status]. */
    fun status(): TournamentStatus? = status

    /** The same as [id]. */
    val tournamentId: Long get() = id

    /** The tournament's [id], in the getter form its Java-style callers use. */
    fun getId(): Long = id

    /** The tournament's key in lists and caches: its id. */
    val key: Long get() = id

    /** The sum the winners share: the [prizeFund]. */
    fun prizePool(): BigDecimal? = prizeFund

    /** [prizePool] as a number, 0 when the tournament has no prize fund. */
    val prizePool: Double get() = prizeFund?.toDouble() ?: 0.0
}

/** Reads a prize kind, giving UNKNOWN for a null or unlisted kind. */
private class PrizeTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getAdapter(TournamentPrizeType::class.java)
        return object : TypeAdapter<TournamentPrizeType>() {
            override fun write(out: JsonWriter, value: TournamentPrizeType?) = delegate.write(out, value)
            override fun read(reader: JsonReader): TournamentPrizeType =
                delegate.read(reader) ?: TournamentPrizeType.UNKNOWN
        } as TypeAdapter<T>
    }
}
