package calculator

/**
 * What the margin trading panel's calculator is set up with besides the app's shared objects; the
 * marginal component provides it and none of its members is read.
 */
interface CalculatorInput
