/*
 * Shows a bottom popup listing bank cards, lets the user highlight one and reports it on confirm.
 * The nested Builder collects the context, list, listeners, anchor view and type, and Build copies
 * them into the picker. show() builds the popup lazily, preselects a card, pushes the list to the
 * adapter and displays it with a slide-in. Item taps only move the highlight, confirm reports the
 * card and closes, and every close goes through dismiss(), which clears the popup so the next
 * show() rebuilds it. The context must be an Activity, because its window is dimmed and restored.
 */
package com.albeza.albeza_v2.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albeza.common.lib._recadapter.CommonLinerRecyclerView;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.albeza_v2.adapter.BankCardAdapter2;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

public final class BankCardPickerBuilder implements View.OnClickListener {

    private Context mContext;

    private PopupWindow popupWindow = null;
    private TranslateAnimation animation;

    private BankCardAdapter2 bankListAdapter;

    private View targetView;
    private View popupView;

    private List<BankCardInfo.DataBean> cardList;
    /**
     * Card currently highlighted in the list. Item taps change only this field, while cardId holds
     * the id last confirmed or auto-chosen, so cancelling and reopening brings back the cardId
     * selection.
     */
    private BankCardInfo.DataBean cardInfo;
    private String type = "";
    private String cardId  = "";
    private OnCardSelectListener listener;
    private OnCardAddListener addListener;

    /**
     * Keeps the same List reference the builder received, so setData later refills the caller's
     * list in place.
     */
    public BankCardPickerBuilder(Builder builder) {
        this.mContext = builder.mContext;
        this.cardList = builder.cardList;
        this.listener = builder.listener;
        this.targetView = builder.targetView;
        this.addListener = builder.addListener;
        this.type = builder.type;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private Context mContext;
        private List<BankCardInfo.DataBean> cardList;
        private OnCardSelectListener listener;
        private OnCardAddListener addListener;
        private View targetView;
        private String type;

        public Builder(Context context) {
            mContext = context;
        }

        public BankCardPickerBuilder Build() {
            return new BankCardPickerBuilder(this);
        }

        public Builder setData(List<BankCardInfo.DataBean> datas) {
            this.cardList = datas;
            return this;
        }

        public Builder setOnSelectListener(OnCardSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置添加银行卡的监听，设置后显示添加按钮
         */
        public Builder setShowAdd(OnCardAddListener listener) {
            this.addListener = listener;
            return this;
        }

        /**
         * 弹窗显示时依附的控件
         */
        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }
        //选择类型
        public Builder setType(String type) {
            this.type = type;
            return this;
        }
    }

    public interface OnCardSelectListener {
        void onCardSelect(BankCardInfo.DataBean card);
    }

    public interface OnCardAddListener {
        void onCardAdd();
    }

    public void show() {

        // popupWindow is null on the first call and after every dismiss(), so the views, adapter
        // and animation are rebuilt each time the picker reopens after closing.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_bank_card_select, null);

            TextView tvCancle = popupView.findViewById(R.id.tv_cancle);
            TextView tvConfirm = popupView.findViewById(R.id.tv_confirm);

            CommonLinerRecyclerView listView = popupView.findViewById(R.id.listView);
            ConstraintLayout add_btn = popupView.findViewById(R.id.ctl_add_card);
            //设置适配器展示数据
            bankListAdapter = new BankCardAdapter2(mContext, cardList, R.layout.item_bank_card_select);
            listView.setAdapter(bankListAdapter);
            //添加按钮显示
            if (addListener != null) {
                add_btn.setVisibility(View.VISIBLE);
                add_btn.setOnClickListener(v -> addListener.onCardAdd());
            } else {
                add_btn.setVisibility(View.GONE);
            }

            tvCancle.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            // Highlights exactly the tapped card by comparing ids across the whole list. cardId is
            // left unchanged until confirm.
            bankListAdapter.setOnItemClickListener((itemView, viewType, position) -> {
                cardInfo = cardList.get(position);
                for (BankCardInfo.DataBean card : cardList) {
                    card.setSelected(TextUtils.equals(cardInfo.getId(), card.getId()));
                }
                bankListAdapter.notifyDataSetHasChanged();
            });

            ((Activity) mContext).getWindowManager().getDefaultDisplay();
            // Dims the whole Activity window to 60% opacity for as long as the popup is open.
            // dismiss() puts it back to 1.
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.6f;//设置整个屏幕半透明
            ((Activity) mContext).getWindow().setAttributes(params);

            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);//点击外部弹窗不消失
            popupWindow.setFocusable(false);//限制返回键
            // Any close, including the system's, runs dismiss(), which nulls popupWindow and
            // restores the window alpha.
            popupWindow.setOnDismissListener(this::dismiss);//设置disMiss监听
            //设定显示的动画效果
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);


        }

        // Chooses the preselected card. With type "3" it takes the first card whose account type
        // is "1", and if none matches, cardInfo and cardId keep their earlier values. Otherwise,
        // when nothing was confirmed yet, it takes the first card. Example: cards A, B, C with no
        // type and empty cardId give cardId = A's id, and the loop below flags only A as selected.
        // With an empty list, no card is chosen.
        if (!CommonUtils.isListEmpty(cardList)) {
            if (!TextUtils.isEmpty(type) && type.equals("3")) {
                for (BankCardInfo.DataBean card : cardList){
                    if ("1".equals(card.getAccount_type())){
                        cardInfo = card;
                        break;
                    }
                }
                if(null != cardInfo){
                    cardId = cardInfo.getId();
                }

            }else if(TextUtils.isEmpty(cardId)){
                cardInfo = cardList.get(0);
                cardId = cardInfo.getId();
            }
            for (BankCardInfo.DataBean card : cardList) {
                card.setSelected(TextUtils.equals(card.getId(), cardId));
                if (TextUtils.equals(card.getId(), cardId)) {
                    cardInfo = card;
                }
            }
        }

        // Runs on every show so the selection flags just set reach the list, even when the popup
        // was reused.
        bankListAdapter.replaceAll(cardList);




        // When the popup is already open, the dismiss listener is detached for the close so that
        // dismiss() does not null the window or undim the screen. It is then reattached and the
        // popup is shown again.
        if (popupWindow.isShowing()) {
            popupWindow.setOnDismissListener(null);
            popupWindow.dismiss();
            popupWindow.setOnDismissListener(this::dismiss);
        }
        if (popupWindow != null) {
            popupWindow.showAtLocation(targetView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Started after showAtLocation so the slide plays on the view that is now attached.
        popupView.startAnimation(animation);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Stores the highlighted card's id as the new confirmed selection, so the next show()
            // preselects it unless type is "3". cardInfo can still be null here, and
            // setOnSelectListener must have been called on the builder.
            case R.id.tv_confirm:
                if (cardInfo != null) {
                    cardId = cardInfo.getId();
                }
                listener.onCardSelect(cardInfo);
                dismiss();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    /**
     * Safe to call repeatedly: after the first call popupWindow is null and nothing happens.
     * Nulling the window forces show() to rebuild.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1f;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Ignored when either the current list or the new one is empty. Otherwise the shared list is
     * emptied and refilled, and an open adapter is refreshed.
     */
    public void setData(List<BankCardInfo.DataBean> mList) {
        if (CommonUtils.isListEmpty(this.cardList) || CommonUtils.isListEmpty(mList)){
            return;
        }
        cardList.clear();
        cardList.addAll(mList);
        if (bankListAdapter != null) {
            bankListAdapter.replaceAll(cardList);
        }
    }
}
