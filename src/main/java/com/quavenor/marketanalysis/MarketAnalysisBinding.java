/*
 * Inflates or wraps the market analysis layout and keeps its views. inflate always inflates the
 * layout detached and adds it to the parent only when asked, then goes through bind. bind looks up
 * the pager among the root's children and throws a NullPointerException naming the missing id when
 * the pager is absent.
 */
package com.quavenor.marketanalysis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.quavenor.R;

/**
 * View binding of market_analysis.xml: its root and the pager of the tabs.
 */
public final class MarketAnalysisBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ViewPager pager;

    public MarketAnalysisBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketAnalysisBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent; when
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.market_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketAnalysisBinding bind(@NonNull View view) {
        ViewPager pager = ViewBindings.findChildViewById(view, R.id.pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.pager));
        }
        // The root view must be a FrameLayout, or this cast fails.
        return new MarketAnalysisBinding((FrameLayout) view, pager);
    }
}
