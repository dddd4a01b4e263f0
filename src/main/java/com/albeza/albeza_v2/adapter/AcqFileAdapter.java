package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.util.BlurTransformation;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import c.d.a.d_2;
import l.b.a.q_2;
import l.b.a.r;

/**
 * Shows each file's picture, preferring a locally picked file over the uploaded url, keyed by file
 * type.
 */
public class AcqFileAdapter extends q_2<AcqMerFileInfoModel> {

    private HashMap<String, String> selectedFilePaths = new HashMap<>();

    public AcqFileAdapter(Context context, List<AcqMerFileInfoModel> dataList) {
        super(context, dataList, R.layout.item_centent_pic);
    }

    public HashMap<String, String> getSelectedFilePaths() {
        return selectedFilePaths;
    }

    @Override
    public void d(r holder, int viewType, final int layoutPosition, final AcqMerFileInfoModel item) {
        if (item == null) {
            return;
        }
        String fileType = item.getFile_type();
        ImageView iv = holder.A(R.id.iv_cententpic);
        // Once a type has a local pick, the uploaded badge is hidden even if a url exists.
        if (selectedFilePaths.containsKey(fileType)) {
            holder.l(R.id.iv_uploaded, View.GONE);
            String mPicPath = selectedFilePaths.get(fileType);
            if (!TextUtils.isEmpty(mPicPath)) {
                d_2.D(e0()).e(Uri.fromFile(new File(mPicPath))).j1(iv);
            } else if (!TextUtils.isEmpty(item.getFile_url())) {
                d_2.D(e0()).s(item.getFile_url()).z(item.getDrawable()).j1(iv);
            } else {
                holder.n(R.id.iv_cententpic, item.getDrawable());
            }
        } else {
            if (!TextUtils.isEmpty(item.getFile_url())) {
                holder.l(R.id.iv_uploaded, View.VISIBLE);
                switch (item.getFile_type()) {
                    // Types 9, 10 and 11 are blurred when shown from the uploaded url.
                    case "9":
                    case "10":
                    case "11":
                        d_2.D(e0()).s(item.getFile_url()).K0(new BlurTransformation(50, 1)).z(item.getDrawable()).j1(iv);
                        break;
                    default:
                        d_2.D(e0()).s(item.getFile_url()).z(item.getDrawable()).j1(iv);
                        break;
                }
            } else {
                holder.l(R.id.iv_uploaded, View.GONE);
                holder.n(R.id.iv_cententpic, item.getDrawable());
            }
        }
        holder.e(R.id.tv_fileName, item.getFileName());
        // Audit status 3 colours the name red; every other status, including null, uses black.
        if (TextUtils.equals(item.getAudit_status(), "3")){
            holder.o(R.id.tv_fileName, e0().getResources().getColor(R.color.unify_red_normal));
        }else {
            holder.o(R.id.tv_fileName, e0().getResources().getColor(R.color.unify_txt_color_black));
        }
    }


    /**
     * Ignores empty type or path; a new path for the same type replaces the old one before
     * refreshing.
     */
    public void setSelectedFile(String selectFileType, String filePath) {
        if (!TextUtils.isEmpty(selectFileType) && !TextUtils.isEmpty(filePath)) {
            selectedFilePaths.put(selectFileType, filePath);
            q0();
        }
    }

}
