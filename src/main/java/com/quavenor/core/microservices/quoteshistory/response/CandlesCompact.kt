package com.quavenor.core.microservices.quoteshistory.response

/** The candles of a quotes history request in the server's compact form; the chart takes it as a whole. */
class CandlesCompact
