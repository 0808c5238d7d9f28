package com.quavenor.deposit.dark.cashout.domain

/** Reads the cash-out screen's arguments from its bundle. */
interface ParcelableBundleReader
