/*
 * Gson-mapped badge payload whose creation time and ttl, both in seconds, decide through isActive
 * whether its asset list still counts, either since creation or since the last tutorial show.
 */
package com.quavenor.asset.model.newbadge

import org.threeten.bp.Duration
import com.google.gson.annotations.SerializedName as b_2
import java.util.concurrent.TimeUnit

data class NewBadgeData(
    @b_2("created_at")
    private val createdSec: Long,
    @b_2("ttl")
    private val ttlSec: Long,
    @b_2("assets")
    val assets: List<AssetBadgeData>,
) {

    /**
     * True while [currentMs] is within the ttl of either the creation time or [lastTutorialShowMs].
     */
    fun isActive(
        currentMs: Long,
        lastTutorialShowMs: Long
    ): Boolean {
        val createdMs = TimeUnit.SECONDS.toMillis(createdSec)
        // Example: created 1000 s with ttl 60 s gives an active window up to 1,060,000 ms; a
        // tutorial shown later moves the end past that.
        val ageMs = Duration.ofSeconds(ttlSec).toMillis()

        return currentMs < createdMs + ageMs || currentMs < lastTutorialShowMs + ageMs
    }
}
