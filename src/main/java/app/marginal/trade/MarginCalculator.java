package app.marginal.trade;

/**
 * Works out the margin of the margin trading panel's deals; the panel's helper only holds it so
 * far.
 */
public final class MarginCalculator {
}
