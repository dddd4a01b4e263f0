/*
 * Feeds a RecyclerView card gallery in which each card shows a bill image loaded by Glide, the
 * referrer name from the current UserSession, and a QR code for a share link. CardAdapterHelper
 * styles each card when it is created and again at bind time, using the position and the item
 * count. The QR code encodes a URL with parentId, userId and a sign parameter, which is the
 * HashUtil digest of parentId joined to signKey. The bitmap side length is fixed once, in the
 * constructor.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.common.lib.encrypt.HashUtil;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.view.cardgallery.CardAdapterHelper;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.util.QrCodeUtil;
import com.albeza.albeza_v2_sqb.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends RecyclerView.Adapter<CardPagerAdapter.CardViewHolder> {
    private Context context;
    private List<ShowBill> bills = new ArrayList<>();
    private int qrSize;
    private CardAdapterHelper cardHelper = new CardAdapterHelper();
    /**
     * This is appended after parentId before hashing, so changing it changes every sign value the
     * cards produce.
     */
    private static final String signKey = "key=YOUR_SIGN_KEY";

    public CardPagerAdapter(Context context, List<ShowBill> mList) {
        this.context = context;
        // Replaces the empty default list with the caller's list by reference, so later changes to
        // that list show up here; a null list makes getItemCount throw.
        bills = mList;
        // The QR code is half the screen width; for example, a width of 1080 gives a qrSize of
        // 540.
        qrSize = KeyboardUtils.getScreenWidth(context) / 2;
    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, final int position) {
        //修改卡片样式
        cardHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        //将图片加载到布局
        ShowBill bill = bills.get(position);
        String fileName = bill.getFileName();
        String imageUrl = bill.getUrl();
        Glide.with(context).load(imageUrl).into(holder.cover);

        String parentId = UserSession.getInstance().getParentId();
        String userName = UserSession.getInstance().getUserName();
        String userId = UserSession.getInstance().getUserId();

        // When the session has no user name, the referrer line falls back to the parent id.
        if (TextUtils.isEmpty(userName)) {
            userName = parentId;
        }
        holder.recommendName.setText(String.format(" 推荐人：%s", userName));

        // A failure while building the link or the bitmap is only printed, and the ImageView keeps
        // its previous bitmap, which in a recycled holder belongs to another card.
        try {
            Uri.Builder builder = Uri.parse("https://www.payapp.example/newsdb/view-html/setinfo.html").buildUpon();
            builder.appendQueryParameter("parentId", parentId);
            builder.appendQueryParameter("userId", userId);
            builder.appendQueryParameter("sign", HashUtil.digest(parentId + signKey));
            //生成二维码
            Bitmap qrCode = QrCodeUtil.createQrBitmap(builder.toString(), qrSize);
            holder.qrCode.setImageBitmap(qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        cardHelper.onCreateViewHolder(parent, view);
        return new CardViewHolder(view);
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover, qrCode;
        public final TextView recommendName;

        public CardViewHolder(final View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.imageView);
            qrCode = itemView.findViewById(R.id.iv_code);
            recommendName = itemView.findViewById(R.id.tv_recommend_name);
        }
    }

}
