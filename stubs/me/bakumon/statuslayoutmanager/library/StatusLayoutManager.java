// Stand-in for StatusLayoutManager 1.0.4 (me.bakumon.statuslayoutmanager.library), not served here: only the members this app calls.
package me.bakumon.statuslayoutmanager.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Puts the empty or error layout in the content view's place in its parent, and the content back. */
public class StatusLayoutManager {
    private final Builder builder;
    private View shown;
    private View emptyLayout;
    private View errorLayout;

    private StatusLayoutManager(Builder builder) {
        this.builder = builder;
        shown = builder.contentLayout;
        emptyLayout = builder.emptyLayout;
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) emptyLayout = inflate(builder.emptyLayoutId);
        show(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) errorLayout = inflate(builder.errorLayoutId);
        show(errorLayout);
    }

    public void showSuccessLayout() {
        show(builder.contentLayout);
    }

    private View inflate(int layoutId) {
        return LayoutInflater.from(builder.contentLayout.getContext()).inflate(layoutId, null);
    }

    private void show(View view) {
        if (view == shown) return;
        if (view != builder.contentLayout) view.setBackgroundColor(builder.backgroundColor);
        ViewGroup parent = (ViewGroup) shown.getParent();
        int index = parent.indexOfChild(shown);
        parent.removeViewAt(index);
        parent.addView(view, index, shown.getLayoutParams());
        shown = view;
    }

    public static class Builder {
        private final View contentLayout;
        private View emptyLayout;
        /**
         * With no id or view set, showEmptyLayout or showErrorLayout inflates id 0, which Android
         * rejects with an exception, while the library falls back to its own default layouts.
         */
        private int emptyLayoutId;
        private int errorLayoutId;
        private int backgroundColor = 0xFFFFFFFF;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setEmptyLayout(int layoutId) {
            emptyLayoutId = layoutId;
            return this;
        }

        public Builder setEmptyLayout(View view) {
            emptyLayout = view;
            return this;
        }

        public Builder setErrorLayout(int layoutId) {
            errorLayoutId = layoutId;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
