package app.featureflags

import app.accounts.AccountIdValue
import app.platform.PlatformValue
import com.quavenor.core.microservices.features.response.Feature

/** Reads per-account values out of a feature flag through its [parser]. */
interface FeatureFlagsStore {

    val parser: Parser

    /** Turns a feature's parameters into the value each account id has; an account without an entry is absent. */
    interface Parser {
        fun parse(feature: Feature): Map<AccountIdValue, PlatformValue?>
    }
}
