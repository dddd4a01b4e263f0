/*
 * Displays the server response returned after a reply submission succeeds.
 */
package com.albeza.albeza_v2.order;

import com.albeza.common.lib.mvp.view.MvpView;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;

/**
 * 提交回复
 */
public interface ReplayCommitView extends MvpView {
    void showReplayResult(InsertOrUpdateReplyInfo replyInfo);
}
