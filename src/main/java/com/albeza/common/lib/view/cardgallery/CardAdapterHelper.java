/*
 * Called from an adapter's view-holder hooks: creation fixes each card's width from the list's
 * width, and binding sets its side margins by position.
 */
package com.albeza.common.lib.view.cardgallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.common.lib.utils.DensityUtils;

/**
 * Sizes the cards of a horizontal card gallery: each card is the list width less 30dp on each
 * side, so the neighbours peek in, with 10dp between cards.
 */
public class CardAdapterHelper {
    private static final int EDGE_DP = 30;
    private static final int GAP_DP = 10;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Reads the parent's current width, so the list must already be laid out; on a 360dp list
        // a card comes out 300dp wide.
        lp.width = parent.getWidth() - 2 * DensityUtils.dp2px(EDGE_DP, parent.getContext());
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int edge = DensityUtils.dp2px(EDGE_DP, itemView.getContext());
        int halfGap = DensityUtils.dp2px(GAP_DP, itemView.getContext()) / 2;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // First and last cards get the full 30dp edge so they can sit centred; between cards two
        // 5dp halves make the 10dp gap, e.g. 30 + 300 + 30 = 360dp for the first card on a 360dp
        // list.
        lp.leftMargin = position == 0 ? edge : halfGap;
        lp.rightMargin = position == itemCount - 1 ? edge : halfGap;
        itemView.setLayoutParams(lp);
    }
}
