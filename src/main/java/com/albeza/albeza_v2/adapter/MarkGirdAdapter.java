/*
 * Shows problem types as text marks and highlights the one at selectedIndex with white text on the
 * selected background, drawing all others with the normal colour and background.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.widget.TextView;

import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

// 问题类别视图 Adapter
public class MarkGirdAdapter extends SuperAdapter<ProblemTypeInfo.DataBean.ProblemTypeListBean> {

    /**
     * Value -1 means nothing is highlighted; the value is compared with a list position, not an
     * item id.
     */
    private int selectedIndex = -1;

    public MarkGirdAdapter(Context context, List<ProblemTypeInfo.DataBean.ProblemTypeListBean> items) {
        super(context, items, R.layout.view_text_mark2);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index; the caller must refresh the adapter for the highlight to move.
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, ProblemTypeInfo.DataBean.ProblemTypeListBean data) {
        if (data == null) {
            return;
        }
        TextView tvMarkTxt = holder.getView(R.id.tv_marktxt);
        tvMarkTxt.setText(data.getName());
        // Both branches set text colour and background, so a recycled view never keeps the
        // previous row's highlight.
        if (selectedIndex == position) {
            holder.setTextColor(R.id.tv_marktxt,getContext().getResources().getColor(R.color.white));
            tvMarkTxt.setBackgroundResource(R.drawable.rectangle_square_selected_bg);
        } else {
            holder.setTextColor(R.id.tv_marktxt,getContext().getResources().getColor(R.color.unify_text_color20));
            tvMarkTxt.setBackgroundResource(R.drawable.rectangle_square_normal_bg);
        }
    }
}
