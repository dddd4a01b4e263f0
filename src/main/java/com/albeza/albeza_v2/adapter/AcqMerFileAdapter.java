package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.util.BlurTransformation;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import c.d.a.d_2;
import l.b.a.q_2;
import l.b.a.r;

/**
 * Shows uploaded document thumbnails; the names of rejected items are shown in red.
 */
public class AcqMerFileAdapter extends q_2<AcqMerFileInfoModel> {

    public AcqMerFileAdapter(Context context, List<AcqMerFileInfoModel> recycleDatas, int layoutId) {
        super(context, recycleDatas, layoutId);
    }

    @Override
    public void d(r helper, int viewTyp, int layoutPosition, AcqMerFileInfoModel item) {
        String fileUrl = item.getFile_url();
        //判断接口返回的file_url是网络图片则显示网络图片，否则显示默认图片
        if (!TextUtils.isEmpty(fileUrl) && URLUtil.isNetworkUrl(fileUrl)) {
            ImageView ivDemand = helper.A(R.id.iv_demand);
            String fileType = item.getFile_type();
            // fileType is switched on directly, so a null value throws NullPointerException.
            switch (fileType) {
                case "9":
                case "10":
                case "11":
                    //图片模糊化
                    d_2.D(e0())
                            .s(fileUrl)
                            .K0(new BlurTransformation(50, 1))
                            .y(item.getDrawableId())
                            .j1(ivDemand);
                    break;
                default:
                    d_2.D(e0())
                            .s(fileUrl)
                            .y(item.getDrawableId())
                            .j1(ivDemand);
                    break;
            }
        } else {
            helper.p(R.id.iv_demand, item.getDrawableId());
        }
        helper.e(R.id.tv_fileName, item.getFileName());

        String auditStatus = item.getAudit_status();//材料照片审核状态 3：不通过
        //修改不通过项目名称颜色为红色
        if (TextUtils.equals(auditStatus, "3")) {
            helper.o(R.id.tv_fileName, e0().getResources().getColor(R.color.unify_red_normal));
        } else {
            helper.o(R.id.tv_fileName, e0().getResources().getColor(R.color.unify_txt_color_black));
        }
    }

}
