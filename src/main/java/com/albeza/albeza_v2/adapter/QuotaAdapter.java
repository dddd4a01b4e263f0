/*
 * Binds editable service-quota rows. The card type and trading-time codes are labelled, and five
 * limit EditTexts are filled from the bean. Unless the quota is fixed, a watcher is attached to
 * each field that writes every edit straight back into that row's bean, so the data list itself
 * holds the user's changes. For each bind the order matters: clear the watchers, set the text,
 * then attach new watchers. Fixed quotas instead get disabled fields styled as plain right-aligned
 * text.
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

/**
 * 交易配置 额度
 */
public class QuotaAdapter extends org.byteam.superadapter.SuperAdapter<ServiceInfo.DataBean.ServiceQuotaBean>{

    public QuotaAdapter(Context context, List<ServiceInfo.DataBean.ServiceQuotaBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBind(org.byteam.superadapter.SuperViewHolder holder, int viewType, final int position, final ServiceInfo.DataBean.ServiceQuotaBean bean) {
        LeftRightText lrt_name = (LeftRightText) holder.getView(R.id.lrt_name);
        lrt_name.setRightText(bean.getServiceName());
        //卡种
        LeftRightText lrt_card_type = (LeftRightText) holder.getView(R.id.lrt_card_type);
        String cardType = null;
        // Only non-empty all-digit codes are parsed. Digits outside 0 to 2 leave cardType null, so
        // the row shows no label. Non-digit text such as "ALL" is shown as it is.
        if(!TextUtils.isEmpty(bean.getCardType()) && TextUtils.isDigitsOnly(bean.getCardType())){
            switch (Integer.parseInt(bean.getCardType())){
                case 0:
                    cardType = "不限";
                    break;
                case 1:
                    cardType = "信用卡";
                    break;
                case 2:
                    cardType = "储蓄卡";
                    break;
            }
        }else{
            cardType = bean.getCardType();
        }
        lrt_card_type.setRightText(cardType);
        //交易时间
        LeftRightText lrt_time = (LeftRightText) holder.getView(R.id.lrt_time);
        String holidaysMark = null;
        // Same parsing as the card type: 0, 1 and 2 become any day, working days and holidays,
        // other digits leave the label null, and non-digit text passes through.
        if(!TextUtils.isEmpty(bean.getHolidaysMark()) && TextUtils.isDigitsOnly(bean.getHolidaysMark())){
            switch (Integer.parseInt(bean.getHolidaysMark())){
                case 0:
                    holidaysMark = "不限";
                    break;
                case 1:
                    holidaysMark = "工作日";
                    break;
                case 2:
                    holidaysMark = "节假日";
                    break;
            }
        }else{
            holidaysMark = bean.getHolidaysMark();
        }
        lrt_time.setRightText(holidaysMark);
        EditText et_singleMinAmount = (EditText) holder.getView(R.id.et_singleMinAmount);
        EditText et_singleCountAmount = (EditText) holder.getView(R.id.et_singleCountAmount);
        EditText et_singleDayAmount = (EditText) holder.getView(R.id.et_singleDayAmount);
        EditText et_singleDaycardAmount = (EditText) holder.getView(R.id.et_singleDaycardAmount);
        EditText et_singleDaycardCount = (EditText) holder.getView(R.id.et_singleDaycardCount);
        // The watchers are cleared before setText and new ones are attached only afterwards. A
        // recycled field may still carry a watcher holding the bean of the row it showed before,
        // and filling it first would write this row's values into that other bean.
        CommonUtils.replaceTextWatcher(et_singleMinAmount, null);
        CommonUtils.replaceTextWatcher(et_singleCountAmount, null);
        CommonUtils.replaceTextWatcher(et_singleDayAmount, null);
        CommonUtils.replaceTextWatcher(et_singleDaycardAmount, null);
        CommonUtils.replaceTextWatcher(et_singleDaycardCount, null);
        et_singleMinAmount.setText(bean.getSingleMinAmount());
        et_singleCountAmount.setText(bean.getSingleCountAmount());
        et_singleDayAmount.setText(bean.getSingleDayAmount());
        et_singleDaycardAmount.setText(bean.getSingleDaycardAmount());
        et_singleDaycardCount.setText(bean.getSingleDaycardCount());
        // Any value other than "1", including null, counts as a non-fixed quota and makes all five
        // fields editable.
        if(!"1".equals(bean.getFixedQuota())){  //非固定额度
            EditText[] editTexts = new EditText[]{et_singleMinAmount,et_singleCountAmount,et_singleDayAmount,et_singleDaycardAmount,et_singleDaycardCount};
            for(int i=0;i<editTexts.length;i++){
                // Each field is tagged with the adapter position of the row it now shows.
                editTexts[i].setTag(position);
                // Enabled explicitly because a recycled view may have been disabled by the
                // fixed-quota branch for an earlier row.
                editTexts[i].setEnabled(true);
                // Each field gets its own watcher holding this row's bean, so an edit only changes
                // the matching property of this item.
                CommonUtils.replaceTextWatcher(editTexts[i], new AmountTextWatcher(editTexts[i], bean));
            }
        }else{
            // Fixed quotas lock all five fields. Removing the background and right-aligning the
            // text makes them read like the label/value rows above.
            holder.setEnabled(R.id.et_singleMinAmount,false);
            holder.setEnabled(R.id.et_singleCountAmount,false);
            holder.setEnabled(R.id.et_singleDayAmount,false);
            holder.setEnabled(R.id.et_singleDaycardAmount,false);
            holder.setEnabled(R.id.et_singleDaycardCount,false);
            et_singleMinAmount.setBackground(null);
            et_singleCountAmount.setBackground(null);
            et_singleDayAmount.setBackground(null);
            et_singleDaycardAmount.setBackground(null);
            et_singleDaycardCount.setBackground(null);
            et_singleMinAmount.setGravity(Gravity.RIGHT);
            et_singleCountAmount.setGravity(Gravity.RIGHT);
            et_singleDayAmount.setGravity(Gravity.RIGHT);
            et_singleDaycardAmount.setGravity(Gravity.RIGHT);
            et_singleDaycardCount.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Holds one EditText and the bean of the row it was bound for. After each text change it picks
     * the setter by the field's view id, so one class serves all five fields.
     */
    private class AmountTextWatcher implements TextWatcher{

        private EditText  editText;
        private ServiceInfo.DataBean.ServiceQuotaBean bean;

        public AmountTextWatcher(EditText editText, ServiceInfo.DataBean.ServiceQuotaBean bean){
            this.editText = editText;
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // An id that matches none of the five cases is ignored and changes nothing in the
            // bean.
            switch (editText.getId()){
                case R.id.et_singleMinAmount:
                    // The raw text is stored without validation, so clearing a field stores an
                    // empty string.
                    bean.setSingleMinAmount(s.toString());
                    break;
                case R.id.et_singleCountAmount:
                    bean.setSingleCountAmount(s.toString());
                    break;
                case R.id.et_singleDayAmount:
                    bean.setSingleDayAmount(s.toString());
                    break;
                case R.id.et_singleDaycardAmount:
                    bean.setSingleDaycardAmount(s.toString());
                    break;
                case R.id.et_singleDaycardCount:
                    bean.setSingleDaycardCount(s.toString());
                    break;
            }
        }
    }
}
