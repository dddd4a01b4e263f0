/*
 * Binds each AcqMerFileInfoModel into a list row. The image view gets either a remote image loaded
 * with Glide or the record's own drawable, and the file name is coloured by audit status. Both
 * sides of each choice write to the view, so a recycled row is overwritten rather than left with
 * an earlier record's picture or colour.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.util.BlurTransformation;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import com.bumptech.glide.Glide;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AcqMerFileAdapter extends SuperAdapter<AcqMerFileInfoModel> {

    public AcqMerFileAdapter(Context context, List<AcqMerFileInfoModel> recycleDatas, int layoutId) {
        super(context, recycleDatas, layoutId);
    }

    @Override
    public void onBind(SuperViewHolder helper, int viewTyp, int layoutPosition, AcqMerFileInfoModel item) {
        String fileUrl = item.getFile_url();
        //判断接口返回的file_url是网络图片则显示网络图片，否则显示默认图片
        if (!TextUtils.isEmpty(fileUrl) && URLUtil.isNetworkUrl(fileUrl)) {
            ImageView ivDemand = helper.getView(R.id.iv_demand);
            String fileType = item.getFile_type();
            // Switches on the raw file_type string: "9", "10" and "11" fall through to the blurred
            // load, and every other value loads the image unchanged.
            switch (fileType) {
                case "9":
                case "10":
                case "11":
                    //图片模糊化
                    Glide.with(getContext())
                            .load(fileUrl)
                            .transform(new BlurTransformation(50, 1))
                            .error(item.getDrawableId())
                            .into(ivDemand);
                    break;
                default:
                    // If the load fails, either branch falls back to the record's drawable, which
                    // is the same one the non-URL branch sets directly.
                    Glide.with(getContext())
                            .load(fileUrl)
                            .error(item.getDrawableId())
                            .into(ivDemand);
                    break;
            }
        } else {
            helper.setImageResource(R.id.iv_demand, item.getDrawableId());
        }
        helper.setText(R.id.tv_fileName, item.getFileName());

        String auditStatus = item.getAudit_status();//材料照片审核状态 3：不通过
        //修改不通过项目名称颜色为红色
        if (TextUtils.equals(auditStatus, "3")) {
            // Only the exact string "3" turns the name red; null or any other status resets it to
            // black.
            helper.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_red_normal));
        } else {
            helper.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_txt_color_black));
        }
    }

}
