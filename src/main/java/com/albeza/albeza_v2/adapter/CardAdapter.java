/*
 * Builds one card per bill with three parts: the bill image loaded by Glide, the session user's
 * referrer name and a QR code. The QR code encodes a query URL that carries the session's parent
 * and user ids plus an MD5 sign of the parent id joined to a fixed key suffix. CardAdapterHelper
 * is called both when a card view is created and when it is bound, so the helper sees every card
 * with its position and the item count. The QR side length is fixed once, at construction, from
 * the screen width.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albeza.common.lib.encrypt.HashUtil;
import com.albeza.common.lib.utils.ScreenUtils;
import com.albeza.common.lib.view.cardgallery.CardAdapterHelper;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.util.QrCodeUtil;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {
    /**
     * Appended directly to the parent id before hashing, so the signed string is the parent id
     * followed by this text with no separator.
     */
    private static final String SIGN_KEY = "key=YOUR_SIGN_KEY";
    /**
     * Replaced by the list passed to the constructor, which is kept by reference. Its size drives
     * getItemCount().
     */
    private List<ShowBill> bills = new ArrayList<>();

    private Context context;
    private int qrSize;
    private CardAdapterHelper cardHelper = new CardAdapterHelper();

    public CardAdapter(Context context, List<ShowBill> bills) {
        this.context = context;
        this.bills = bills;
        // Half the screen width in pixels, e.g. 540 on a 1080-pixel-wide screen. It is computed
        // once, so later changes to the screen size do not resize the code.
        qrSize = ScreenUtils.getScreenWidth(this.context)/2; // 得到二维码大小
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardViewHolder(parent, viewType);
    }

    public ViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        cardHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Hands the helper the card view, its position and the total count before any content is
        // filled in.
        cardHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        ShowBill showBill = bills.get(position);
        showBill.getFileName();
        String url = showBill.getUrl();
        Glide.with(context)
                .load(url)
                .into(holder.cardImage);

        String parentId = UserSession.getInstance().getParentId();
        String parentName = UserSession.getInstance().getUserName();
        String userId = UserSession.getInstance().getUserId();
        // Falls back to the parent id when the session has no user name, so the label shows the id
        // rather than an empty name.
        if (TextUtils.isEmpty(parentName))
            parentName = parentId;
        holder.recommendName.setText(String.format(" 推荐人：%s", parentName ));

        try {
            Uri.Builder builder = Uri.parse("https://www.agent.example/newsdb/view-html/setinfo.html").buildUpon();
            builder.appendQueryParameter("parentId", parentId);
            builder.appendQueryParameter("userId", userId);
            // The sign covers only parentId + SIGN_KEY. The userId parameter is not part of it.
            String md5 = HashUtil.md5(parentId + SIGN_KEY);
            builder.appendQueryParameter("sign", md5);
            String codeText = builder.toString();

            // Any exception from building the URL or the QR bitmap is only printed. The code image
            // then keeps whatever bitmap the recycled holder last had.
            Bitmap bitmap = QrCodeUtil.createQrBitmap(codeText, qrSize);
            holder.codeImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cardImage;
        public final ImageView codeImage;
        public final TextView recommendName;

        public ViewHolder(View view) {
            super(view);
            cardImage = (ImageView) view.findViewById(R.id.imageView);
            codeImage = (ImageView) view.findViewById(R.id.iv_code);
            recommendName = (TextView) view.findViewById(R.id.tv_recommend_name);
        }
    }
}
