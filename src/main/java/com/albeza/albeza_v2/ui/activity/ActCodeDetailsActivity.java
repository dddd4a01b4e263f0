/*
 * Shows the number of one code and its image. Data comes either from a list item passed in the
 * bundle or, when there is none, from the parent-code presenter. Both paths go through showCode,
 * which sets the number and asks the second presenter for the image. That presenter answers
 * through showText with Base64 data, which is decoded into a bitmap.
 */
package com.albeza.albeza_v2.ui.activity;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.presenter.InjectPresenter;
import com.albeza.common.lib.mvp.presenter.PresenterBinding;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.actcode.ActCodeTextPresenter;
import com.albeza.albeza_v2.actcode.ActCodeTextView;
import com.albeza.albeza_v2.actcode.ParentCodePresenter;
import com.albeza.albeza_v2.actcode.ParentCodeView;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活码详情：列表项（intent_flag a_l_l / unused）或通用激活码（act_gen），显示编号及激活码图片
 */
@Route(path = "/actCode/ActCodeDetailsActivity")
@PresenterBinding(presenter = {ParentCodePresenter.class, ActCodeTextPresenter.class})
public class ActCodeDetailsActivity extends BaseMvpActivity implements ParentCodeView, ActCodeTextView {
    @InjectPresenter
    ParentCodePresenter parentCodePresenter;
    @InjectPresenter
    ActCodeTextPresenter imgPresenter;

    private LeftRightText lrt_codeNo;
    private LeftRightText lrt_agentName;
    private ImageView iv_code;

    @Override
    protected int getContentView() {
        return R.layout.activity_act_code_details;
    }

    @Override
    protected String setTitle() {
        // Any intent_flag other than "act_gen", including a missing one, gives the detail title.
        return "act_gen".equals(bundle.getString("intent_flag")) ? "通用激活码" : "激活码详情";
    }

    @Override
    protected void initView() {
        lrt_codeNo = findViewById(R.id.lrt_codeNo);
        lrt_agentName = findViewById(R.id.lrt_agentName);
        iv_code = findViewById(R.id.iv_code);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initData() {
        // The cast expects a PageDataBean. When no item is passed, the parent-code request is the
        // fallback, and the agent name row stays empty on that path.
        ActCodeListInfo.DataBean.PageDataBean item = (ActCodeListInfo.DataBean.PageDataBean) bundle.getSerializable("serializable");
        if (item == null) {
            parentCodePresenter.loadParentCode();
            return;
        }
        lrt_agentName.setRightText(item.getAgentName());
        showCode(item.getId());
    }

    // Builds the single-entry request {"id": id}. The image arrives later through showText, so the
    // number is shown before the picture.
    private void showCode(String id) {
        lrt_codeNo.setRightText(id);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        imgPresenter.fetchMessage(params);
    }

    @Override
    public void showParentCode(ParentCodeInfo.DataBean response) {
        // A null response shows nothing and does not request an image.
        if (response != null) showCode(response.getId());
    }

    // 图片以 Base64 返回
    @Override
    public void showText(String path) {
        // Uses DEFAULT flags, so line breaks in the text are accepted. If the bytes do not decode
        // as an image, decodeByteArray returns null and the image view ends up empty.
        byte[] bytes = Base64.decode(path, Base64.DEFAULT);
        iv_code.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
