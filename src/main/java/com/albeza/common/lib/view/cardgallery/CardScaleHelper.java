/*
 * Attaches a snap helper and a scroll listener to a RecyclerView; each scroll rescales every
 * visible card, and the snapped card gives the current position.
 */
package com.albeza.common.lib.view.cardgallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal RecyclerView page card by card, centring the current card and shrinking the
 * others by up to 10% with their distance from the centre.
 */
public class CardScaleHelper {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    /**
     * Used for the first scroll on attach and as the answer whenever no card is snapped.
     */
    private int currentItemPos;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleCards();
            }
        });
        // Only a position set before this call takes effect; setCurrentItemPos afterwards changes
        // the stored value but does not scroll.
        recyclerView.scrollToPosition(currentItemPos);
    }

    private void scaleCards() {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Offset is the card's distance from the centre as a share of the list width: at
            // 1000px wide, a card centred at 750px has 0.25, giving 1 - 0.1 * 0.5 = 0.95, and from
            // 0.5 on the scale stays at 0.9.
            float offset = Math.abs((child.getLeft() + child.getRight()) / 2f - center) / recyclerView.getWidth();
            // Only the height shrinks; the width keeps its size.
            child.setScaleY(1f - 0.1f * Math.min(1f, offset * 2));
        }
    }

    /**
     * The card snapped to the centre, or the position last set before attaching.
     */
    public int getCurrentItemPos() {
        // Before attaching there is no list to ask, so the stored position is returned unchanged.
        View snapView = recyclerView == null ? null : snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapView != null) {
            currentItemPos = recyclerView.getChildAdapterPosition(snapView);
        }
        return currentItemPos;
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }
}
