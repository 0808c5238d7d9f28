package com.quavenor.core.microservices.portfolio

/** Requests of the portfolio service; one per app component. */
class PortfolioRequestsImpl : IPortfolioRequests
