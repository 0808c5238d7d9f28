package com.quavenor.core.util

/** A value that the leaderboard's view model factories pass on under this type; none of its members is read. */
interface TpslConfig
