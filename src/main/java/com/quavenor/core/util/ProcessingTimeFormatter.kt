/*
 * Contract for turning a CommonProcessingTime into display text using the given Resources;
 * CommonProcessingTimeFormatter implements it.
 */
package com.quavenor.core.util

import android.content.res.Resources
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime

interface ProcessingTimeFormatter {

    fun formatProcessingTime(resources: Resources, processingTime: CommonProcessingTime): String
}
