package databinding;

import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavenor.core.ui.widget.pager.WrapContentViewPager;

/** The binding of adapter_action_details_cfd: the body's root with its tabs and their pager. */
public final class ConfigAdapter {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final WrapContentViewPager viewPager;

    public ConfigAdapter(LinearLayout rootView, TabLayout tabLayout, WrapContentViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
