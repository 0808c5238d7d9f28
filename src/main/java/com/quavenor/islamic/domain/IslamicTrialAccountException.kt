package com.quavenor.islamic.domain

/** A trial account cannot use the Islamic account. */
class IslamicTrialAccountException : Exception("Islamic account is not available on a trial account")
