package com.quavenor.core.microservices.portfolio

/** Requests of the portfolio service. */
interface IPortfolioRequests
