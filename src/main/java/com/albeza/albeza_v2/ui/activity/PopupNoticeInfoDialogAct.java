/*
 * Shows a list of notices passed in the intent as a centered, dialog-sized window, one notice at a
 * time, with its title and a stripped, shortened body. initView reads the list and shows entry 0.
 * onClick then moves currentIndex forward, opens a detail page for the current notice, or closes
 * the window. currentIndex and noticeCount are shared by both methods and decide which buttons are
 * visible. Per-user "seen" flags are written to preferences under the key userId_nt_id, but only
 * by the detail and skip-all actions; the know button closes without writing any.
 */
package com.albeza.albeza_v2.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.common.lib.mvp.ui.BaseMvpActivity;
import com.albeza.common.lib.utils.KeyboardUtils;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

/**
 * 近期公告弹出dialog
 */
@Route(path = "/config/path/PopupNoticeInfoDialog")
public class PopupNoticeInfoDialogAct extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_more)
    TextView tv_content_more;
    @BindView(R.id.tv_skipall)
    TextView tv_skipall;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_know)
    TextView tv_know;
    @BindView(R.id.ll_buttlinear01)
    LinearLayout ll_buttlinear01;

    /**
     * Notices from the intent extra "dataSerializable", read in initView and indexed by
     * currentIndex.
     */
    List<NoticeInfo.DataBean> dataBeans;

    /**
     * Index into dataBeans of the notice on screen. It starts at 0 and is held at noticeCount-1
     * once the last notice is reached.
     */
    private int currentIndex = 0;
    private int noticeCount = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected void eventOnClick() {
        tv_skipall.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_know.setOnClickListener(this);
        tv_content_more.setOnClickListener(this);
    }

    /**
     * Besides returning the layout id, resizes the activity window: it removes the decor padding,
     * sets the width to three quarters of the screen and the height to wrap the content, and
     * centers the window.
     */
    @Override
    protected int getContentView() {
        WindowManager.LayoutParams attributes;
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        int screenWidth = KeyboardUtils.getScreenWidth(mContext);
        int screenHeight = KeyboardUtils.getScreenHeight(mContext);
        // The division happens before the multiply below, so a screen 1081 wide gives 1081/4 = 270
        // and a window 810 wide.
        int windowWidth = screenWidth / 4;
        int windowHeight = screenHeight / 4;


        //获得window窗口的属性
        attributes = window.getAttributes();
        //设置窗口宽度为屏幕宽度的四分之三
        attributes.width = windowWidth * 3;
        //设置窗口高度为包裹内容
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);

        return R.layout.activity_popup_notice_info_dialog;
    }

    @Override
    protected void initView() {
        // The extra must hold a non-empty list, since entry 0 is read below without a check.
        dataBeans = (List<NoticeInfo.DataBean>) getIntent().getSerializableExtra("dataSerializable");
        noticeCount = dataBeans.size();
        // With several notices, the skip/next row replaces the single know button. The next label
        // starts at (1/noticeCount), which is the position of the notice now shown.
        if (noticeCount > 1) {
            ll_buttlinear01.setVisibility(View.VISIBLE);
            tv_know.setVisibility(View.GONE);
            String htmlNext = "<font color=\"#1d1e21\">下一条</font><font color=\"#999999\">(1/" + noticeCount + ")</font>";
            tv_next.setText(Html.fromHtml(htmlNext));
        } else {
            ll_buttlinear01.setVisibility(View.GONE);
            tv_know.setVisibility(View.VISIBLE);
        }
        NoticeInfo.DataBean data = dataBeans.get(0);
        //显示第一条公告的标题和正文
        tv_title.setText(data.getTitle());
        // An empty body leaves tv_content unchanged.
        if (TextUtils.isEmpty(data.getContent())) return;
        // Strips tags, then removes all whitespace before turning &nbsp; into spaces, so only
        // those entities survive as spaces.
        String contentDecode = data.getContent().replaceAll("<[^<>]*?>", "").
                replaceAll("</[^<>]*?>", "").replaceAll("\\s+", "").
                replaceAll("&nbsp;", " ");
        // Bodies over 150 characters are cut: a 200-character result shows its first 150
        // characters plus "...", 153 in total.
        String content = contentDecode.length() > 150 ? contentDecode.substring(0, 150) + "..." : contentDecode;
        tv_content.setText(content);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //查看详情
            case R.id.tv_content_more:
                // Marks the current notice as seen. Only if it has a body does it store that body
                // in the preference "news_content" and open the web view page with the notice
                // link; the body travels through preferences, not through the bundle.
                if (currentIndex < noticeCount) {
                    NoticeInfo.DataBean data = dataBeans.get(currentIndex);
                    String nt_id = data.getNt_id() + "";
                    String link = data.getLink();
                    PreferenceUtils.putBoolean(String.format("%s_%s", UserSession.getInstance().getUserId(), nt_id), true);
                    if (TextUtils.isEmpty(data.getContent()))
                        return;
                    else {
                        String text = data.getContent();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "消息详情");
                        bundle.putString("intent_flag", "news_center");
                        bundle.putString("link", link);
                        PreferenceUtils.putString("news_content", text);
                        goActivity("/config/path/WebViewActivity", bundle);
                    }
                }
            
                break;
            //下一条
            case R.id.tv_next:
                // Trace with 3 notices: the first tap sets currentIndex to 1, which leaves 2
                // notices, so the label becomes (2/3). The second tap sets it to 2, which leaves
                // 1, so the row is hidden and the know button shown. The label therefore counts
                // the notice displayed, and the index never passes noticeCount-1.
                currentIndex++;
                if (currentIndex <= noticeCount) {
                    if (noticeCount - currentIndex > 1) {
                        String htmlNext = "<font color=\"#1d1e21\">下一条</font><font color=\"#999999\">(" + (currentIndex + 1) + "/" + noticeCount + ")</font>";
                        tv_next.setText(Html.fromHtml(htmlNext));
                    } else {
                        currentIndex = noticeCount-1;
                        ll_buttlinear01.setVisibility(View.GONE);
                        tv_know.setVisibility(View.VISIBLE);
                    }
                    NoticeInfo.DataBean data = dataBeans.get(currentIndex);
                    //显示当前公告的标题和正文
                    tv_title.setText(data.getTitle());
                    // Unlike initView, an empty body clears the text left over from the previous
                    // notice.
                    if (TextUtils.isEmpty(data.getContent())) {
                        tv_content.setText("");
                        return;
                    }
                    // Same tag, whitespace and &nbsp; cleanup and the same 150-character cut as in
                    // initView.
                    String contentDecode = data.getContent().replaceAll("<[^<>]*?>", "").
                            replaceAll("</[^<>]*?>", "").replaceAll("\\s+", "").
                            replaceAll("&nbsp;", " ");
                    String content = contentDecode.length() > 150 ? contentDecode.substring(0, 150) + "..." : contentDecode;
                    tv_content.setText(content);
                }

                break;
            //跳过全部
            case R.id.tv_skipall:
                // Writes the seen flag for every notice, not only for those already displayed.
                for (int i = 0; i < noticeCount; i++) {
                    NoticeInfo.DataBean data = dataBeans.get(i);
                    String nt_id = data.getNt_id() + "";
                    PreferenceUtils.putBoolean(String.format("%s_%s", UserSession.getInstance().getUserId(), nt_id), true);
                }
                // Blocks the calling thread for 200 ms before closing.
                SystemClock.sleep(200);
                finish();
                break;
            //知道了
            case R.id.tv_know:
                finish();
                break;
            default:
                break;
        }
    }
}
