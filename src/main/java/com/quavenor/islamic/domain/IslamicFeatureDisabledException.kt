package com.quavenor.islamic.domain

/** The Islamic account feature is switched off, so the Islamic account cannot be used. */
class IslamicFeatureDisabledException : Exception("Islamic account feature is disabled")
