/*
 * Shows one thumbnail and file name for each merchant material entry. Entries without a network
 * URL show their own drawable. Network URLs load through Glide with that drawable as the
 * placeholder, and file types "9", "10" and "11" also go through BlurTransformation. The name is
 * red when the audit status is "3" and black otherwise.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.util.BlurTransformation;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 商户资料材料列表
 */

public class NaturalPhotosAdapter extends SuperAdapter<AcqMerFileInfoModel> {

    public NaturalPhotosAdapter(Context context, List<AcqMerFileInfoModel> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final AcqMerFileInfoModel item) {
        String filePath = item.getFile_url();
        if (TextUtils.isEmpty(filePath) || !URLUtil.isNetworkUrl(filePath)) {
            holder.setImageResource(R.id.iv_demand, item.getDrawableId());
        } else {
            ImageView itemImageView = holder.getView(R.id.iv_demand);
            String file_type = item.getFile_type();
            // A switch on a String throws NullPointerException when file_type is null, so every
            // entry with a network URL needs a file type.
            switch (file_type) {
                case "9":
                case "10":
                case "11":
                    Glide.with(getContext()).load(filePath).transform(new BlurTransformation(50, 1)).placeholder(item.getDrawableId()).into(itemImageView);
                    break;
                default:
                    Glide.with(getContext()).load(filePath).placeholder(item.getDrawableId()).into(itemImageView);
                    break;
            }
        }
        holder.setText(R.id.tv_fileName, item.getFileName());
        String audit_status = item.getAudit_status();
        // TextUtils.equals accepts null, so an entry with no audit status is shown in black. Both
        // branches set a colour, so a recycled row never keeps the red from an earlier entry.
        if (TextUtils.equals(audit_status, "3")) {
            holder.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_red_normal));
        } else {
            holder.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_txt_color_black));
        }
    }
}
