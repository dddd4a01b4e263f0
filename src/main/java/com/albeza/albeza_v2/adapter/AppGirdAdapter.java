/*
 * Builds grid cells showing an item's icon, name and a count badge on the icon. The badge view is
 * created on the first bind of a cell and stored as a tag on the icon, then reused on later binds.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class AppGirdAdapter extends SuperAdapter<ShopInfo> {

    public AppGirdAdapter(Context context, List<ShopInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ShopInfo i) {
        ImageView iv_icon = (ImageView) holder.findViewById(R.id.iv_icon);
        // getImg is used directly as a drawable resource id.
        iv_icon.setImageResource(i.getImg());
        int countNumber = i.getCountNumber();
        // A badge view is attached once per cell and reused; a count of 0 is passed through as it is.
        Badge badge = (Badge) iv_icon.getTag(R.id.iv_icon);
        if (badge == null) {
            // The tag is keyed by the icon's id so this lookup finds the badge stored on the first
            // bind.
            badge = new QBadgeView(getContext()).bindTarget(iv_icon).setBadgeGravity(Gravity.END | Gravity.TOP).setShowShadow(false);
            iv_icon.setTag(R.id.iv_icon, badge);
        }
        badge.setBadgeNumber(countNumber);
        holder.setText(R.id.tv_name, i.getName());
    }
}
