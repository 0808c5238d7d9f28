/*
 * Declares PortfolioUtils as an empty class with no members or behavior.
 */
package com.quavenor.portfolio

class PortfolioUtils
