package com.quavenor.deposit.dark.perform.promocode.input

/** The deposit screen's promocode input state, under the name the dark deposit screens give it. */
typealias PromocodeInputState = com.quavenor.promocode.data.PromocodeInputState
