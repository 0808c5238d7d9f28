package app.trade.ui;

/**
 * Interface definition for a callback to perform validation of some value.
 */
public interface Validator {

	/**
	 * A validation function.
	 *
	 * @return true if condition is true and false otherwise.
	 */
	boolean isValid();
}
