package com.quavenor.vellarex.fragment;

import app.videocategories.CategoryItem;

/**
 * Where the category list's taps go: the category tapped becomes the selected one of the
 * {@link VideoCategoriesFragment}'s view model. (The first commit names it by its binary name, as
 * a top-level class, so it stands as one.)
 */
public final class VideoCategoriesFragment$CategoryListener {
    public final VideoCategoriesFragment fragment;

    public VideoCategoriesFragment$CategoryListener(VideoCategoriesFragment fragment) {
        this.fragment = fragment;
    }

    public void onCategoryClicked(CategoryItem item) {
        fragment.getViewModel().getSelectedCategory().setValue(item);
    }
}
