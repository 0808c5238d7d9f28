/*
 * Forwards filter completion counts to a wrapped listener that may be null.
 */
package app.chat.ui;

import android.widget.Filter;

public final class FilterListenerDelegate implements Filter.FilterListener {
    public final Filter.FilterListener listener;

    public FilterListenerDelegate(Filter.FilterListener filterListener) {
        this.listener = filterListener;
    }

    @Override
    public final void onFilterComplete(int count) {
        Filter.FilterListener filterListener = this.listener;
        // With a null listener the count is dropped and nothing else happens.
        if (filterListener != null) filterListener.onFilterComplete(count);
    }
}
