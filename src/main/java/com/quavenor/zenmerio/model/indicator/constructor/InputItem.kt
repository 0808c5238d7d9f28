package com.quavenor.zenmerio.model.indicator.constructor

/** One input of an indicator's constructor: a value the user sets in the indicator's settings. */
interface InputItem
