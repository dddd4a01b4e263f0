/*
 * MVP view that receives succCount when a recovery finishes.
 */
package com.albeza.albeza_v2.actcode;

import com.albeza.common.lib.mvp.view.MvpView;

/**
 * Description：激活码回收结果
 */
public interface ActCodeQueryView extends MvpView {
    void onRecoveryResult(int succCount);
}
