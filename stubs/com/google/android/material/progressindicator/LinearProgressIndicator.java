// Stand-in for Material Components for Android (com.google.android.material.progressindicator.LinearProgressIndicator): a horizontal ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Tints the track, the part of the bar not yet filled. */
    public void setTrackColor(int trackColor) {
        setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
    }

    /** Tints the filled part of the bar with the first color given. */
    public void setIndicatorColor(int... indicatorColors) {
        if (indicatorColors.length > 0) {
            setProgressTintList(ColorStateList.valueOf(indicatorColors[0]));
        }
    }
}
