/*
 * Adds nothing to MvpView; BpChangePresenter reports every result through showError and the
 * loading methods.
 */
package com.albeza.albeza_v2.ui.merchant;

import com.albeza.common.lib.mvp.view.MvpView;

public interface BpChangeView extends MvpView {
}
