package com.quavenor.portfolio.details

/** The outcome of saving an edited order or position. */
enum class SavingResult {
    SUCCESS,
    ERROR,
}
