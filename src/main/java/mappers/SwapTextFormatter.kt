package mappers

/**
 * Formats the swap history sheet's texts from its [com.quavenor.portfolio.PositionFormat]: the
 * dispatch function [app.dispatch2.CapturingFunction1], whose case 9 gives the position's amount
 * with its currency.
 */
typealias SwapTextFormatter = app.dispatch2.CapturingFunction1
