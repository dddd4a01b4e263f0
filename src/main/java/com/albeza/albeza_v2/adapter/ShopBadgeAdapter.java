package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.ShopInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Shop icons with a number badge in the top-right corner.
 */
public class ShopBadgeAdapter extends SuperAdapter<ShopInfo> {

    public ShopBadgeAdapter(Context context, List<ShopInfo> entities, int layoutId){
        super(context,entities,layoutId);
    }

    @Override
    public void onBind(SuperViewHolder baseViewHolder, int itemViewType, int position, ShopInfo entity) {

        ImageView iv_icon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        iv_icon.setImageResource(entity.getImg());

        int count = entity.getCountNumber();
        // A new badge view is bound on every bind, including when a row is recycled.
        new QBadgeView(getContext())
                .bindTarget(iv_icon)
                .setBadgeGravity(Gravity.END|Gravity.TOP)
                .setBadgeNumber(count)
                .setShowShadow(false);
        baseViewHolder.setText(R.id.tv_name,entity.getName());
    }
}
