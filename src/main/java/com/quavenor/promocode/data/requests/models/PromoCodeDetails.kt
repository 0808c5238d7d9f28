package com.quavenor.promocode.data.requests.models

/** The details of a promocode, as the promo centre loads them before it shows the promocode. */
class PromoCodeDetails
