/*
 * Two-value direction enum, FORWARD or BACKWARD, with no fields or methods.
 */
package com.quavenor.core.data.repository

enum class DirConvertation {
    FORWARD,
    BACKWARD
}
