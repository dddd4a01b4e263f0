/*
 * Draws one page of the first-launch guide from the page index, layout id and page count in its
 * arguments. The skip view on every page and the confirm view on the last page both call
 * goToLogin.
 */
package com.albeza.albeza_v2.ui.guidepage;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2_sqb.R;

/**
 * 功能描述：引导页单个界面
 */
public class PageFragment extends Fragment {

    private View rootView;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle extras = getArguments();
        final int index = extras.getInt("index");
        final int layoutId = extras.getInt("layoutId");
        final int count = extras.getInt("count");

        rootView = inflater.inflate(layoutId, null);
        // Only the last page wires the confirm view, so for a count of 3, only index 2 needs
        // id_ok. Every page layout must contain tv_jump, because its lookup result is used
        // unchecked.
        if (index == count - 1) {
            rootView.findViewById(R.id.id_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToLogin();
                }
            });
        }
        rootView.findViewById(R.id.tv_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLogin();
            }
        });
        return rootView;
    }

    private void goToLogin() {
        // Before leaving, this stores "isfirst" as false, opens login in a new task and finishes
        // this activity, so Back does not return to the guide.
        PreferenceUtils.putBoolean("isfirst", false);
        ARouter.getInstance()
                .build("/config/path/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        getActivity().finish();
    }
}
