package com.albeza.albeza_v2.ui.view;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered in the actCode route group; nothing opens it.
 */
@Route(path = "/actCode/ActCodeScreenDialog")
public class ActCodeScreenDialog extends DialogFragment {
}
