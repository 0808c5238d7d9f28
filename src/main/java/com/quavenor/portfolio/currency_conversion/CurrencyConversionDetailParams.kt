package com.quavenor.portfolio.currency_conversion

import android.os.Parcelable

/** Which position's currency conversion details to show: an open or a closed one. */
abstract class CurrencyConversionDetailParams : Parcelable
