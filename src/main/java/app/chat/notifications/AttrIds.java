/*
 * Holds one shared, fixed-order array of nine integer attribute resource ids.
 */
package app.chat.notifications;

/** Attribute resource ids. */
public final class AttrIds {
	public static final int[] attrIds = new int[]{
			2130969498,
			2130969647,
			2130969648,
			2130969649,
			2130969650,
			2130970097,
			2130970098,
			2130970099,
			2130970100
	};}
