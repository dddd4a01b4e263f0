/*
 * Shows acquiring-merchant files as picture tiles, each with a thumbnail, a name and an uploaded
 * marker. A map from file type to a locally picked path drives the display. setSelectedFile adds
 * to that map and rebinds the whole list. In onBind a local pick for a type wins over the item's
 * remote URL, which in turn wins over its default drawable. Files of type 9, 10 or 11 are shown
 * blurred, and names with audit status 3 are drawn in red.
 */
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

import com.bumptech.glide.Glide;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class AcqFileAdapter extends SuperAdapter<AcqMerFileInfoModel> {

    /**
     * One path per file type, so a later pick for the same type replaces the earlier one;
     * getSelectedFilePaths hands out this same map.
     */
    private HashMap<String, String> selectedFilePaths = new HashMap<>();

    public AcqFileAdapter(Context context, List<AcqMerFileInfoModel> dataList) {
        super(context, dataList, R.layout.item_centent_pic);
    }

    public HashMap<String, String> getSelectedFilePaths() {
        return selectedFilePaths;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final AcqMerFileInfoModel item) {
        if (item == null) {
            return;
        }
        String fileType = item.getFile_type();
        ImageView iv = holder.getView(R.id.iv_cententpic);
        // Once a type has a local pick, the uploaded marker is hidden even if the item also has a
        // remote URL. The tile shows the local file, or else the remote URL, or else the default
        // drawable.
        if (selectedFilePaths.containsKey(fileType)) {
            holder.setVisibility(R.id.iv_uploaded, View.GONE);
            String mPicPath = selectedFilePaths.get(fileType);
            if (!TextUtils.isEmpty(mPicPath)) {
                Glide.with(getContext()).load(Uri.fromFile(new File(mPicPath))).into(iv);
            } else if (!TextUtils.isEmpty(item.getFile_url())) {
                Glide.with(getContext()).load(item.getFile_url()).placeholder(item.getDrawable()).into(iv);
            } else {
                holder.setImageDrawable(R.id.iv_cententpic, item.getDrawable());
            }
        } else {
            if (!TextUtils.isEmpty(item.getFile_url())) {
                holder.setVisibility(R.id.iv_uploaded, View.VISIBLE);
                switch (item.getFile_type()) {
                    case "9":
                    case "10":
                    case "11":
                        // Types 9, 10 and 11 load through a blur transformation over the
                        // placeholder; every other type loads the URL unchanged.
                        Glide.with(getContext()).load(item.getFile_url()).transform(new BlurTransformation(50, 1)).placeholder(item.getDrawable()).into(iv);
                        break;
                    default:
                        Glide.with(getContext()).load(item.getFile_url()).placeholder(item.getDrawable()).into(iv);
                        break;
                }
            } else {
                holder.setVisibility(R.id.iv_uploaded, View.GONE);
                holder.setImageDrawable(R.id.iv_cententpic, item.getDrawable());
            }
        }
        holder.setText(R.id.tv_fileName, item.getFileName());
        // Both branches set a color, so a recycled row never keeps red from an earlier item; null
        // or any status other than "3" gives black.
        if (TextUtils.equals(item.getAudit_status(), "3")){
            holder.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_red_normal));
        }else {
            holder.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_txt_color_black));
        }
    }


    public void setSelectedFile(String selectFileType, String filePath) {
        // An empty type or path is ignored with no rebind; otherwise every row is refreshed, not
        // just the matching one.
        if (!TextUtils.isEmpty(selectFileType) && !TextUtils.isEmpty(filePath)) {
            selectedFilePaths.put(selectFileType, filePath);
            notifyDataSetHasChanged();
        }
    }

}
