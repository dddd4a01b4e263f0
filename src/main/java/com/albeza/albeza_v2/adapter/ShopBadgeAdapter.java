/*
 * Shows shop entries as icon-and-name tiles, with a numeric badge at the top end of each icon. The
 * badge view is created once per icon, stored in the icon's tag under the R.id.iv_icon key, and
 * reused on later binds, so each bind only updates the number.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ShopBadgeAdapter extends SuperAdapter<ShopInfo> {

    public ShopBadgeAdapter(Context context, List<ShopInfo> entities, int layoutId){
        super(context,entities,layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, ShopInfo entity) {

        ImageView iv_icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        iv_icon.setImageResource(entity.getImg());

        int count = entity.getCountNumber();
        // One badge view is bound per icon view and reused when a row is recycled.
        Badge badge = (Badge) iv_icon.getTag(R.id.iv_icon);
        if (badge == null) {
            badge = new QBadgeView(getContext())
                    .bindTarget(iv_icon)
                    .setBadgeGravity(Gravity.END|Gravity.TOP)
                    .setShowShadow(false);
            // Keeping the badge on the view rather than on the item ties it to the recycled view,
            // so a rebind does not bind a second badge to the same icon.
            iv_icon.setTag(R.id.iv_icon, badge);
        }
        // The count is set on every bind so a reused badge shows this entry's count rather than
        // the previous one's.
        badge.setBadgeNumber(count);
        baseViewHolder.setText(R.id.tv_name,entity.getName());
    }
}
