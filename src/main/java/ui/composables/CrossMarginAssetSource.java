package ui.composables;

/**
 * Gives the asset of a cross margin confirmation to its presenter.
 */
public interface CrossMarginAssetSource {
}
