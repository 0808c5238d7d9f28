// Stand-in for androidx.core:core's ContentLoadingProgressBar (not served here).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A ProgressBar that shows only after {@link #show()} has waited 500 ms, and once shown stays at
 * least 500 ms, so that short work does not flash it.
 */
public class ContentLoadingProgressBar extends ProgressBar {
    private static final int MIN_SHOW_TIME = 500, MIN_DELAY = 500;
    private long mStartTime = -1;
    private boolean mPostedHide, mPostedShow, mDismissed;
    private final Runnable mDelayedHide = () -> {
        mPostedHide = false;
        mStartTime = -1;
        setVisibility(GONE);
    };
    private final Runnable mDelayedShow = () -> {
        mPostedShow = false;
        if (!mDismissed) {
            mStartTime = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    };

    public ContentLoadingProgressBar(Context context) {
        this(context, null);
    }

    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks();
    }

    private void removeCallbacks() {
        removeCallbacks(mDelayedHide);
        removeCallbacks(mDelayedShow);
    }

    public void hide() {
        post(() -> {
            mDismissed = true;
            removeCallbacks(mDelayedShow);
            mPostedShow = false;
            long shown = System.currentTimeMillis() - mStartTime;
            if (shown >= MIN_SHOW_TIME || mStartTime == -1) {
                setVisibility(GONE);
            } else if (!mPostedHide) {
                postDelayed(mDelayedHide, MIN_SHOW_TIME - shown);
                mPostedHide = true;
            }
        });
    }

    public void show() {
        post(() -> {
            mStartTime = -1;
            mDismissed = false;
            removeCallbacks(mDelayedHide);
            mPostedHide = false;
            if (!mPostedShow) {
                postDelayed(mDelayedShow, MIN_DELAY);
                mPostedShow = true;
            }
        });
    }
}
