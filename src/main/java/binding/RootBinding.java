package binding;

import androidx.viewbinding.ViewBinding;

/**
 * A binding built by hand around an inflated root view, for rows that look their views up
 * themselves.
 */
public interface RootBinding extends ViewBinding {
}
