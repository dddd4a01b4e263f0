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
    private HashMap<String,String> localPaths = new HashMap<>();

    public HashMap<String, String> getLocalPaths() {
        return localPaths;
    }

    public void putLocalPath(String fileType, String localPath) {
        if(TextUtils.isEmpty(fileType) || TextUtils.isEmpty(localPath)) {
            return;
        }
        localPaths.put(fileType, localPath);
        n();
    }

    public EditNaturalPhotosAdapter(Context context, List<AcqMerFileInfoModel> items) {
        super(context, items, R.layout.item_centent_pic);
    }


    @Override
    public void a(SuperViewHolder viewHolder, int viewType, int layoutPosition, AcqMerFileInfoModel item) {
        if(item == null)
            return;
        final String file_type = item.getFile_type();
        final ImageView imageView = viewHolder.b(R.id.iv_cententpic);
        if(localPaths.containsKey(file_type)) {
            viewHolder.n(R.id.iv_uploaded, View.GONE);
            final String value = localPaths.get(file_type);
            if(!TextUtils.isEmpty(value))
                Glide.with(p()).load(Uri.fromFile(new File(value))).into(imageView);
            else if(!TextUtils.isEmpty(item.getFile_url())) {
                Glide.with(p()).load(item.getFile_url()).e(item.getDrawable()).into(imageView);
            } else {
                viewHolder.b(R.id.iv_cententpic, item.getDrawable());
            }
        } else {
            String file_url = item.getFile_url();
            if(!TextUtils.isEmpty(file_url)) {
                viewHolder.n(R.id.iv_uploaded, View.VISIBLE);
                switch (item.getFile_type()) {
                    case "9":
                    case "10":
                    case "11":
                        Glide.with(p()).load(item.getFile_url())
                                .a(new ImageTransform(50,1))
                                .e(item.getDrawable())
                                .into(imageView);
                        break;
                    default:
                        Glide.with(p()).load(item.getFile_url())
                                .e(item.getDrawable())
                                .into(imageView);
                        break;
                }
            } else {
                viewHolder.n(R.id.iv_uploaded, View.GONE);
                viewHolder.b(R.id.iv_cententpic, item.getDrawable());
            }
        }

        viewHolder.b(R.id.tv_fileName, item.getFileName());
        String audit_status = item.getAudit_status();
        if(TextUtils.equals(audit_status, "3")) {
            viewHolder.i(R.id.tv_fileName, p().getResources().getColor(R.color.unify_red_normal));
        } else {
            viewHolder.i(R.id.tv_fileName, p().getResources().getColor(R.color.unify_txt_color_black));
        }
    }
}
