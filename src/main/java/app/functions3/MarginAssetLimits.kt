/*
 * Pairs two Double limits, minCount and countStep, as a value-equal data class.
 */
package app.functions3

data class MarginAssetLimits(val minCount: Double, val countStep: Double)
