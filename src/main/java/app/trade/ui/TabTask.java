/*
 * Runs one of two tab-related jobs chosen by type. Code 0 refreshes a tab view from its tab's
 * asset and marks the view for a later update whenever the data is not ready; it then always ends
 * loading and plays the content animation. Any other code saves the tab helper's tabs to shared
 * preferences as JSON.
 */
package app.trade.ui;

import app.util.GsonHolder;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.quavenor.core.CoreServices;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.hor.managers.tab.TabHelper;
import com.quavenor.view.TabAssetView;
import com.squareup.picasso.Picasso;

import logging.Logger;
import assets.AssetFormatter;

import java.util.ArrayList;

public final class TabTask implements Runnable {
    public final int type;
    public final Object target;

    public TabTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = type;
        Object target = this.target;
        switch (i) {
            case 0:
                {
                    TabAssetView view = (TabAssetView) target;
                    // A view that is not attached yet, or whose id has no tab, is only flagged
                    // with pendingUpdate. The state reset and the animation below still run in
                    // that case.
                    if (!view.attached) {
                        view.pendingUpdate = true;
                    } else {
                        TabHelper.Tab tab = TabHelper.getInstance().getTab(view.getId());
                        if (tab == null) {
                            view.pendingUpdate = true;
                        } else {
                            view.clearAnimation();
                            Asset asset = tab.getAsset();
                            if (asset != null) {
                                String image = asset.getImage();
                                // An empty image URL flags a pending update, but the title is
                                // still set from the asset.
                                if (!TextUtils.isEmpty(image)) {
                                    // Picasso loads the image asynchronously into the icon and
                                    // reports the result through the view's image callback.
                                    Picasso.get().load(image).into(view.binding.icon, view.imageCallback);
                                } else {
                                    view.pendingUpdate = true;
                                }
                                view.binding.title.setText(AssetFormatter.getName(asset));
                            } else {
                                view.pendingUpdate = true;
                            }
                        }
                    }
                    // Every path through case 0 reaches this point, so loading always ends and the
                    // current state is reapplied.
                    view.loading = false;
                    view.applyState(view.state);
                    Animation animation = AnimationUtils.loadAnimation(view.getContext(), 2130771998);
                    view.binding.content.startAnimation(animation);
                    return;
                }
            default:
                {
                    // Persists the current tabs to shared preferences as JSON
                    TabHelper helper = (TabHelper) target;
                    try {
                        SparseArray tabs = helper.tabs;
                        ArrayList list;
                        if (tabs == null) {
                            list = null;
                        } else {
                            // Copies the values in SparseArray index order, which is ascending key
                            // order. A null tabs array is serialized as a null list.
                            list = new ArrayList<>(tabs.size());
                            for (int index = 0; index < tabs.size(); index++) {
                                list.add(tabs.valueAt(index));
                            }
                        }
                        // Mode 0 is private mode, and commit writes synchronously before
                        // returning.
                        CoreServices.getContext().getSharedPreferences("tab_pref_name", 0).edit()
                                .putString("tab_manager", GsonHolder.serializer().toJson(list)).commit();
                    } catch (Exception e) {
                        // Any failure while copying, serializing or writing is logged and not
                        // rethrown.
                        Logger.error(TabHelper.TAG, e);
                    }
                    return;
                }
        }
    }
}
