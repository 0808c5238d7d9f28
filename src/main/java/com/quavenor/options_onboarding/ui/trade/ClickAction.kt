package com.quavenor.options_onboarding.ui.trade

/** What the options onboarding does when one of its controls is used, with the value it carries. */
interface ClickAction : (Any?) -> Unit
