package com.quavenor.core.microservices.fininfo.response

/** The trading conditions of an asset, as the fin-info service sends them. */
class ConditionsAsset
