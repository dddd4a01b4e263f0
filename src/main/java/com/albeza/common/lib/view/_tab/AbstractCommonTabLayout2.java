/*
 * Once the base Activity's onCreate has run, builds a tab bar bound to a pager of fragments and
 * keeps each tab's icon in step with the selected page. onCreate asks the subclass for titles,
 * fragments and view ids, wires adapter, pager and tabs in that order, then applies the default
 * index that setSelectDefaultIndex may have stored earlier. Page changes flow from the pager's
 * listener into updateIcons and then into getCurrentTab.
 */
package com.albeza.common.lib.view._tab;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.albeza.common.lib.R;
import com.albeza.common.lib.mvp.presenter.BasePresenter;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * MVP screen whose content is a tab bar over a ViewPager of fragments. The tabs are built after
 * initView()/eventOnClick()/initData() (getTitles() first, then getFragmentList()), so those can
 * read the extras the fragments need. The back button is hidden until setShowBack(). Each tab
 * shows its unselected or selected icon (0 = no icon).
 */
public abstract class AbstractCommonTabLayout2<P extends BasePresenter> extends BaseMvpActivity<P> {

    /**
     * Both stay null until onCreate builds the tabs, so the tab helpers below can only be called
     * after that.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Held here so that a selection made before the pager exists is applied when it is built;
     * defaults to the first tab.
     */
    private int defaultIndex;

    protected abstract int getCommonTabLayout();

    protected abstract int getCommonViewPager();

    protected abstract String[] getTitles();

    protected abstract ArrayList<Fragment> getFragmentList();

    protected abstract int[] getIconSelectIds();

    protected abstract int[] getIconUnselectIds();

    /** Called with the position of the tab that has just been selected. */
    protected abstract void getCurrentTab(int position);

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set on this Activity loses its back view if it has one; a layout without
        // iv_back is left as it is.
        View back = findViewById(R.id.iv_back);
        if (back != null) back.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseTabViewPageStateAdapter adapter = new BaseTabViewPageStateAdapter(getSupportFragmentManager());
        adapter.setTitles(getTitles());
        ArrayList<Fragment> fragments = getFragmentList();
        adapter.setListFragments(fragments);
        tabLayout = findViewById(getCommonTabLayout());
        viewPager = findViewById(getCommonViewPager());
        // A limit equal to the page count keeps every fragment alive, so switching tabs never
        // rebuilds one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // Tabs are created here from the adapter's titles, so icons can only be set after this
        // call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIcons(position);
                getCurrentTab(position);
            }
        });
        viewPager.setCurrentItem(defaultIndex);
        // Selecting the page the pager is already on (index 0 at start) reports no change, so the
        // first icons are set directly, and getCurrentTab is then not called for that first tab.
        updateIcons(defaultIndex);
    }

    private void updateIcons(int selected) {
        int[] on = getIconSelectIds(), off = getIconUnselectIds();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Both arrays are indexed by tab and need at least as many entries as there are tabs;
            // e.g. with tab 1 selected, tab 1 takes on[1] while tabs 0 and 2 take off[0] and
            // off[2].
            int icon = (i == selected ? on : off)[i];
            if (icon != 0) tabLayout.getTabAt(i).setIcon(icon);
        }
    }

    /** Selects the tab; called before the tabs exist (from initData), it selects it once they are built. */
    protected void setSelectDefaultIndex(int index) {
        defaultIndex = index;
        // Once the pager exists this goes through onPageSelected, which updates the icons and
        // calls getCurrentTab.
        if (viewPager != null) viewPager.setCurrentItem(index);
    }

    protected void setShowDot(int index) {
        // Shows a badge on that tab; needs the tabs built by onCreate.
        tabLayout.getTabAt(index).getOrCreateBadge();
    }

    protected void updateTabTitle(int index, String title) {
        tabLayout.getTabAt(index).setText(title);
    }

    protected void setShowBack() {
        mBack.setVisibility(View.VISIBLE);
    }

    /** A second icon on the right of the title bar, left of the one setRightResource sets. */
    protected void setRightCenterResource(int resId, View.OnClickListener listener) {
        ImageView icon = findViewById(R.id.iv_right);
        icon.setImageResource(resId);
        icon.setVisibility(View.VISIBLE);
        icon.setOnClickListener(listener);
    }
}
