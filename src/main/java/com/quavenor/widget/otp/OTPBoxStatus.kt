/*
 * Enum of the three states that OTPCodeView passes to each box's setStatus.
 */
package com.quavenor.widget.otp

enum class OTPBoxStatus {
    DEFAULT,
    ERROR,
    SUCCESS
}
