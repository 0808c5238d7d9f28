// Stand-in for Material Components for Android (com.google.android.material.tabs.TabLayout): a row of tabs; set up from a
// ViewPager it shows one tab per page, titled by the adapter, and a chosen tab turns the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its tabs as TextViews in a horizontal strip and tells listeners when the selection
 * changes. Choosing a tab turns the pager, but unlike Material's TabLayout, swiping pages does not
 * move the selected tab and adapter changes do not rebuild the tabs.
 */
public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<d> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip);
    }

    /** Listens for tab selection. */
    public interface d {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        TabLayout parent;
        TextView view;
        int position = -1;
        private CharSequence text;

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) view.setText(text);
            return this;
        }

        public void select() {
            if (parent != null) parent.selectTab(this);
        }

        public boolean isSelected() {
            return parent != null && parent.selected == this;
        }
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        return tab;
    }

    public void addTab(Tab tab) {
        tab.parent = this;
        tab.position = tabs.size();
        tab.view = new TextView(getContext());
        tab.view.setText(tab.getText());
        tab.view.setOnClickListener(v -> tab.select());
        tabs.add(tab);
        strip.addView(tab.view);
        if (selected == null) selectTab(tab);
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void addOnTabSelectedListener(d listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(d listener) {
        listeners.remove(listener);
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        if (old == tab) {
            for (d l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (old != null) for (d l : new ArrayList<>(listeners)) l.onTabUnselected(old);
        if (tab != null) for (d l : new ArrayList<>(listeners)) l.onTabSelected(tab);
    }

    /** One tab per page of the pager's adapter; choosing a tab turns the pager to its page. */
    public void setupWithViewPager(ViewPager pager) {
        removeAllTabs();
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        // Each call adds another listener and never removes the one from an earlier call, unlike
        // the library, which replaces its pager listener.
        addOnTabSelectedListener(new d() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }
}
