package com.quavenor.deposit_bonus.data.models

/** The bonus service's answer that a bonus preset was applied to a deposit invoice. */
class ApplyAldaFenResponse
