package com.quavenor.welcome.marketingphone

/** The sign-up's phone for offers under the name these callers use ([MarketingPhoneViewHelper]). */
typealias MarketingPhoneHolder = MarketingPhoneViewHelper
