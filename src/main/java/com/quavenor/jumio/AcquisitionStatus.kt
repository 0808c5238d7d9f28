package com.quavenor.jumio

/**
 * Maps whether an event call succeeded to a status that carries the string sent to the server.
 */
enum class AcquisitionStatus(val serverValue: String) {
    SUCCESS("SUCCESS"),
    ERROR("ERROR");

    companion object {
        fun fromBoolean(eventCallSuccess: Boolean): AcquisitionStatus {
            return if (eventCallSuccess) AcquisitionStatus.SUCCESS else AcquisitionStatus.ERROR
        }
    }

}
