/*
 * Shows problem types as selectable text tags with a fixed layout. The single position stored in
 * selectedPosition gets white text and a selected background, and every other position gets the
 * normal colour and background. setSelectedPosition does not notify the adapter, so the host must
 * refresh the list after calling it.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProblemTypeAdapter extends SuperAdapter<ProblemTypeInfo.DataBean.ProblemTypeListBean> {

    /**
     * -1 matches no position, so nothing is highlighted until a selection is made.
     */
    private int selectedPosition = -1;//选中的位置

    public ProblemTypeAdapter(Context context, List<ProblemTypeInfo.DataBean.ProblemTypeListBean> entities) {
        super(context, entities, R.layout.view_text_mark2);

    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int itemViewType, int position, ProblemTypeInfo.DataBean.ProblemTypeListBean itemInfo) {

        if (itemInfo == null) {
            return;
        }

        TextView tv_marktxt = (TextView) viewHolder.getView(R.id.tv_marktxt);
        tv_marktxt.setText(itemInfo.getName());
        // Both branches set colour and background, so a recycled tag drops any earlier highlight.
        if (selectedPosition == position) {
            viewHolder.setTextColor(R.id.tv_marktxt, getContext().getResources().getColor(R.color.white));
            tv_marktxt.setBackgroundResource(R.drawable.rectangle_square_selected_bg);
        } else {
            viewHolder.setTextColor(R.id.tv_marktxt, getContext().getResources().getColor(R.color.unify_text_color20));
            tv_marktxt.setBackgroundResource(R.drawable.rectangle_square_normal_bg);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
