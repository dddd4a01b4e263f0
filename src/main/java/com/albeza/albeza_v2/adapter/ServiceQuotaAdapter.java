/*
 * Binds editable service quota rows while a merchant is being added. onBind shows the service
 * name, turns numeric card-type and holiday codes into labels, and fills five limit fields from
 * the item. When the quota is not fixed, each field gets an AmountTextWatcher that writes typed
 * text straight back into the bound item, so the list data itself holds the user's edits. When the
 * quota is fixed, the fields are disabled and restyled. Every bind refills the fields from the
 * item, which keeps recycled rows in step with their data.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.CommonUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 新增商户中服务额度适配器
 */

public class ServiceQuotaAdapter extends SuperAdapter<ServiceInfo.DataBean.ServiceQuotaBean> {
    public ServiceQuotaAdapter(Context context, List<ServiceInfo.DataBean.ServiceQuotaBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, final ServiceInfo.DataBean.ServiceQuotaBean item) {
        LeftRightText lrt_name = (LeftRightText)holder.findViewById(R.id.lrt_name);
        lrt_name.setRightText(item.getServiceName());

        // 卡类型
        String cardType = item.getCardType();
        String cardTypeStr = null;
        // Only all-digit codes are mapped, so "1" becomes "信用卡" while a non-digit code such as "A"
        // is shown as is. A digit code outside 0 to 2, such as "3", leaves cardTypeStr null. An
        // all-digit string too long for an int makes parseInt throw NumberFormatException.
        if(!TextUtils.isEmpty(cardType) && TextUtils.isDigitsOnly(cardType)){
            switch (Integer.parseInt(cardType)) {
                case 0:
                    cardTypeStr = "不限";
                    break;
                case 1:
                    cardTypeStr = "信用卡";
                    break;
                case 2:
                    cardTypeStr = "储蓄卡";
                    break;
            }
        }else{
            cardTypeStr = cardType;
        }
        LeftRightText lrtCardType = (LeftRightText) holder.findViewById(R.id.lrt_card_type);
        lrtCardType.setRightText(cardTypeStr);

        String timeStr = null;
        String holidaysMark = item.getHolidaysMark();
        // The same rule as the card type applies: "2" becomes "节假日", other digit codes leave
        // timeStr null, and non-digit text passes through unchanged.
        if (!TextUtils.isEmpty(holidaysMark) && TextUtils.isDigitsOnly(holidaysMark)) {
            switch (Integer.parseInt(holidaysMark)) {
                case 0:
                    timeStr = "不限";
                    break;
                case 1:
                    timeStr = "工作日";
                    break;
                case 2:
                    timeStr = "节假日";
                    break;
            }
        } else {
            timeStr = holidaysMark;
        }
        LeftRightText lrtTime = (LeftRightText) holder.findViewById(R.id.lrt_time);
        lrtTime.setRightText(timeStr);

        //单笔最小金额
        final EditText etSingleMinAmount = (EditText) holder.findViewById(R.id.et_singleMinAmount);

        //单笔最大金额
        final EditText etSingleCountAmount = (EditText) holder.findViewById(R.id.et_singleCountAmount);

        //单日最大金额
        final EditText etSingleDayAmount = (EditText) holder.findViewById(R.id.et_singleDayAmount);

        //单卡单日最大金额
        final EditText etSingleDaycardAmount = (EditText) holder.findViewById(R.id.et_singleDaycardAmount);

        //单卡单日最大次数
        final EditText etSingleDaycardCount = (EditText) holder.findViewById(R.id.et_singleDaycardCount);


        // Because setText runs only after this clearing, a recycled row's old watcher cannot copy
        // the new item's values into the item that row showed before.
        CommonUtils.replaceTextWatcher(etSingleMinAmount, null);
        CommonUtils.replaceTextWatcher(etSingleCountAmount, null);
        CommonUtils.replaceTextWatcher(etSingleDayAmount, null);
        CommonUtils.replaceTextWatcher(etSingleDaycardAmount, null);
        CommonUtils.replaceTextWatcher(etSingleDaycardCount, null);
        etSingleMinAmount.setText(item.getSingleMinAmount());
        etSingleCountAmount.setText(item.getSingleCountAmount());
        etSingleDayAmount.setText(item.getSingleDayAmount());
        // This field is filled from the per-card daily amount.
        etSingleDaycardAmount.setText(item.getSingleDaycardAmount());
        etSingleDaycardCount.setText(item.getSingleDaycardCount());

        // Any value other than the exact string "1", including null, makes the fields editable.
        if(!"1".equals(item.getFixedQuota())){
            /**
             * 自定义TextWatcher，可以在实例化的时候传入当前editText，以及在afterTextChanged方面动态的改变正确位置的数据
             */
            class AmountTextWatcher implements TextWatcher {
                private EditText editText;

                public AmountTextWatcher(EditText editText){
                    this.editText = editText;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    // The field is chosen by view id; the per-card daily amount field writes into
                    // the per-card daily amount.
                    switch (editText.getId()) {
                        case R.id.et_singleMinAmount:
                            // Text is stored as typed, without parsing, so an emptied field stores
                            // "".
                            item.setSingleMinAmount(s.toString());
                            break;
                        case R.id.et_singleCountAmount:
                            item.setSingleCountAmount(s.toString());
                            break;
                        case R.id.et_singleDayAmount:
                            item.setSingleDayAmount(s.toString());
                            break;
                        case R.id.et_singleDaycardAmount:
                            item.setSingleDaycardAmount(s.toString());
                            break;
                        case R.id.et_singleDaycardCount:
                            item.setSingleDaycardCount(s.toString());
                            break;
                    }
                }
            }
            // Listeners are added on every bind; those of earlier binds are removed before the
            // fields are filled.
            final EditText[] editTexts = {etSingleMinAmount,etSingleCountAmount,etSingleDayAmount,etSingleDaycardAmount,etSingleDaycardCount};
            for (int i = 0; i < editTexts.length; i++) {
                EditText editText = editTexts[i];
                editText.setTag(layoutPosition);//将当前位置与EditText绑定
                // Re-enabling is needed because a recycled row may have been disabled by an
                // earlier fixed-quota bind.
                editText.setEnabled(true);
                CommonUtils.replaceTextWatcher(editText, new AmountTextWatcher(editTexts[i]));
            }
        }else{
            // Fixed quotas are read-only: each field is disabled, its background is removed and
            // its text is right-aligned.
            holder.setEnabled(R.id.et_singleMinAmount,false);
            holder.setEnabled(R.id.et_singleCountAmount,false);
            holder.setEnabled(R.id.et_singleDayAmount,false);
            holder.setEnabled(R.id.et_singleDaycardAmount,false);
            holder.setEnabled(R.id.et_singleDaycardCount,false);
            etSingleMinAmount.setBackground(null);
            etSingleCountAmount.setBackground(null);
            etSingleDayAmount.setBackground(null);
            etSingleDaycardAmount.setBackground(null);
            etSingleDaycardCount.setBackground(null);
            etSingleMinAmount.setGravity(Gravity.RIGHT);
            etSingleCountAmount.setGravity(Gravity.RIGHT);
            etSingleDayAmount.setGravity(Gravity.RIGHT);
            etSingleDaycardAmount.setGravity(Gravity.RIGHT);
            etSingleDaycardCount.setGravity(Gravity.RIGHT);

        }
    }
}
