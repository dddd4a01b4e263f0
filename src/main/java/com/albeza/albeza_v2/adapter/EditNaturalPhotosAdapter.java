/*
 * Shows one document photo slot per AcqMerFileInfoModel, choosing the image in this order: a
 * locally picked file, then the uploaded image URL, then the item's drawable. Local picks are kept
 * in a map keyed by file type, filled through putLocalPath and exposed through getLocalPaths so
 * the caller can collect them; each put rebinds every row. The uploaded badge shows only when the
 * remote image is used. The file name turns red when the audit status is "3".
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.util.ImageTransform;
import com.albeza.albeza_v2_sqb.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class EditNaturalPhotosAdapter extends SuperAdapter<AcqMerFileInfoModel> {
    /**
     * Maps file type to a local file path, one entry per type, so picking a second file for the
     * same type replaces the first.
     */
    private HashMap<String,String> localPaths = new HashMap<>();

    public HashMap<String, String> getLocalPaths() {
        return localPaths;
    }

    public void putLocalPath(String fileType, String localPath) {
        // A null or empty type or path is ignored and causes no rebind.
        if(TextUtils.isEmpty(fileType) || TextUtils.isEmpty(localPath)) {
            return;
        }
        localPaths.put(fileType, localPath);
        notifyDataSetHasChanged();
    }

    public EditNaturalPhotosAdapter(Context context, List<AcqMerFileInfoModel> items) {
        super(context, items, R.layout.item_centent_pic);
    }


    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, AcqMerFileInfoModel item) {
        if(item == null)
            return;
        final String file_type = item.getFile_type();
        final ImageView imageView = viewHolder.getView(R.id.iv_cententpic);
        // A key present in the map always hides the uploaded badge, even if its stored path is
        // empty. In that case the remote URL, and after it the drawable, is used as the fallback.
        if(localPaths.containsKey(file_type)) {
            viewHolder.setVisibility(R.id.iv_uploaded, View.GONE);
            final String value = localPaths.get(file_type);
            if(!TextUtils.isEmpty(value))
                Glide.with(getContext()).load(Uri.fromFile(new File(value))).into(imageView);
            else if(!TextUtils.isEmpty(item.getFile_url())) {
                Glide.with(getContext()).load(item.getFile_url()).placeholder(item.getDrawable()).into(imageView);
            } else {
                viewHolder.setImageDrawable(R.id.iv_cententpic, item.getDrawable());
            }
        } else {
            String file_url = item.getFile_url();
            if(!TextUtils.isEmpty(file_url)) {
                viewHolder.setVisibility(R.id.iv_uploaded, View.VISIBLE);
                // File types "9", "10" and "11" get an extra ImageTransform(50,1) before display.
                // All other types load the image as is, with the drawable as placeholder.
                switch (item.getFile_type()) {
                    case "9":
                    case "10":
                    case "11":
                        Glide.with(getContext()).load(item.getFile_url())
                                .transform(new ImageTransform(50,1))
                                .placeholder(item.getDrawable())
                                .into(imageView);
                        break;
                    default:
                        Glide.with(getContext()).load(item.getFile_url())
                                .placeholder(item.getDrawable())
                                .into(imageView);
                        break;
                }
            } else {
                viewHolder.setVisibility(R.id.iv_uploaded, View.GONE);
                viewHolder.setImageDrawable(R.id.iv_cententpic, item.getDrawable());
            }
        }

        viewHolder.setText(R.id.tv_fileName, item.getFileName());
        String audit_status = item.getAudit_status();
        // Only audit status "3" gives red text. Any other value, including null, gives black, and
        // both cases set a colour so recycled rows are reset.
        if(TextUtils.equals(audit_status, "3")) {
            viewHolder.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_red_normal));
        } else {
            viewHolder.setTextColor(R.id.tv_fileName, getContext().getResources().getColor(R.color.unify_txt_color_black));
        }
    }
}
