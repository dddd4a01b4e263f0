/*
 * Builds an editable rate-setting row for each service rate bean and writes every edit back into
 * the bound bean. The numeric rate type picks which of five input groups is visible and which bean
 * fields they edit, with type 6 adding a capped-fee field. A fixed-rate flag of "1" makes the
 * fields read-only. Each bind detaches old text watchers before setText and attaches new ones
 * afterwards. The adapter-wide focusedPosition, set when a type 2 or 6 rate field is tapped, is
 * used at the end of every bind to put focus back on that row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.albeza.common.lib.utils.NumberUtils2;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.CommonUtils;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import java.util.List;

/**
 * 费率设置
 */
public class ServiceRateAdapter extends SuperAdapter<ServiceInfo.DataBean.ServiceRateBean> {
    /**
     * Adapter position of the row whose type 2 or 6 rate field was last tapped, or -1 until one
     * is. It lives in the adapter rather than the view, so it survives recycling. Comparisons with
     * int unbox it, so they compare values, not Integer identity.
     */
    private Integer focusedPosition = -1;

    public ServiceRateAdapter(Context act, List<ServiceInfo.DataBean.ServiceRateBean> list, int layoutId) {
        super(act, list, layoutId);
    }

    /**
     * Runs for every row shown, including on recycled views, so each branch sets the visibility,
     * enabled state, text and watchers it relies on.
     */
    @Override
    public void onBind(SuperViewHolder viewHolder, int itemViewType, int position, final ServiceInfo.DataBean.ServiceRateBean model) {
        if (model == null) return;

        //封顶手续费
        LinearLayout llMaxPoundage = (LinearLayout) viewHolder.getView(R.id.ll_max_poundage);
        final EditText etPoundage = (EditText) viewHolder.getView(R.id.et_poundage);

        // Type 6 is the only type with the capped-fee field; its rate is edited through the type 2
        // group as well. The type is parsed as a base-10 int, so "06" also counts as 6.
        if (Integer.parseInt(model.getRateType()) == 6) { // 如果是6即封顶设置才显示封顶手续费
            llMaxPoundage.setVisibility(View.VISIBLE);

            // Detaching comes before setText because the old watcher captured the bean of the row
            // this view was last bound to. Leaving it attached would copy this row's cap into that
            // other bean.
            CommonUtils.replaceTextWatcher(etPoundage, null);
            etPoundage.setText(NumberUtils2.formatAmount(model.getCapping()));
            // The hint is built from the cap value at bind time and only appears when the field is
            // emptied.
            String parten = String.format("封顶手续费需≥%s", NumberUtils2.formatAmount(model.getCapping()));
            etPoundage.setHint(parten);

            if ("1".equals(model.getFixedRate())) { // 如果是固定费率，设置封顶费率不可修改
                // Read-only fields get a white background and zero padding so they look like plain
                // text.
                etPoundage.setEnabled(false);
                etPoundage.setBackgroundColor(Color.WHITE);
                etPoundage.setPadding(0, 0, 0, 0);
            } else {
                // Enabled explicitly because a recycled view may come from a fixed-rate row where
                // it was disabled.
                etPoundage.setEnabled(true);
                //设置输入框改变事件
                class Capping implements TextWatcher {
                    EditText editText;

                    public Capping(EditText editText) {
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
                        model.setCapping(s.toString());
                    }
                }
                // The watcher from the previous bind is removed before setText, and the new one
                // is kept so the next bind can remove it.
                CommonUtils.replaceTextWatcher(etPoundage, new Capping(etPoundage));
            }
        } else {
            llMaxPoundage.setVisibility(View.GONE);
        }

        // Each case shows one of the five groups (et_amount1, ll_rate2, ll_rate3, ll_rate4,
        // rl_rate5) and hides the other four, since a recycled view may arrive with another type's
        // group visible.
        switch (Integer.parseInt(model.getRateType())) {
            case 1: { //单笔金额扣费(固定扣费)
                viewHolder.setVisibility(R.id.et_amount1, View.VISIBLE);
                viewHolder.setVisibility(R.id.ll_rate2, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate3, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate4, View.GONE);
                viewHolder.setVisibility(R.id.rl_rate5, View.GONE);

                EditText et_amount1 = (EditText) viewHolder.getView(R.id.et_amount1);
                // Same detach-then-set order as the cap field: the watcher goes first, so loading
                // this bean's amount cannot write into another row's bean.
                CommonUtils.replaceTextWatcher(et_amount1, null);
                et_amount1.setText(model.getSingleNumAmount());
                et_amount1.setTag(position);
                if ("1".equals(model.getFixedRate())) { //如果是固定费率 设置不可编辑 且风格统一
                    Log.d("saki", " fixedRate " + model.getFixedRate());
                    et_amount1.setEnabled(false);
                    et_amount1.setBackgroundColor(Color.WHITE);
                    et_amount1.setPadding(0, 0, 0, 0);
                } else {
                    //设置输入框改变事件
                    class SingleRate implements TextWatcher {
                        EditText editText;

                        public SingleRate(EditText editText) {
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
                            // The per-transaction amount is the only field type 1 edits. It is
                            // stored as raw text, so an empty input sets an empty string.
                            model.setSingleNumAmount(s.toString());
                        }
                    }
                    // Attached only when the field is editable, so a fixed-rate row has no watcher
                    // and its bean amount stays as loaded.
                    CommonUtils.replaceTextWatcher(et_amount1, new SingleRate(et_amount1));
                }
                break;
            }
            // Types 2 and 6 share one group because both are edited as a plain rate; type 6's cap
            // lives in the separate field handled above.
            case 2: // 按比例扣费
            case 6: {   //封顶手续费
                viewHolder.setVisibility(R.id.et_amount1, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate2, View.VISIBLE);
                viewHolder.setVisibility(R.id.ll_rate3, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate4, View.GONE);
                viewHolder.setVisibility(R.id.rl_rate5, View.GONE);

                EditText et_rate2 = (EditText) viewHolder.getView(R.id.et_rate2);
                CommonUtils.replaceTextWatcher(et_rate2, null);
                et_rate2.setText(model.getRate());
                // The touch listener reads the row from this tag rather than from a captured
                // value. The tag is rewritten on each bind, so it names the row currently shown.
                et_rate2.setTag(position);
                if ("1".equals(model.getFixedRate())) { //如果是固定费率 设置不可编辑 且风格统一
                    et_rate2.setEnabled(false);
                    et_rate2.setBackgroundColor(Color.WHITE);
                    et_rate2.setPadding(0, 0, 0, 0);
                } else {
                    et_rate2.setEnabled(true);
                    //输入焦点索引
                    et_rate2.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // The cast relies on the tag holding the Integer position set on
                                // this field during the bind.
                                focusedPosition = (Integer) v.getTag();//手指抬起时记录当前输入框的位置
                            }
                            return false;
                        }
                    });
                    //设置输入框改变事件
                    class Rate implements TextWatcher {
                        EditText editText;

                        public Rate(EditText editText) {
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
                            model.setRate(s.toString());
                        }
                    }
                    CommonUtils.replaceTextWatcher(et_rate2, new Rate(et_rate2));
                }
                break;
            }

            case 3: //扣费特殊（含封顶）
                viewHolder.setVisibility(R.id.et_amount1, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate2, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate3, View.VISIBLE);
                viewHolder.setVisibility(R.id.ll_rate4, View.GONE);
                viewHolder.setVisibility(R.id.rl_rate5, View.GONE);

                EditText et_rate3 = (EditText) viewHolder.getView(R.id.et_rate3); //固定费率
                CommonUtils.replaceTextWatcher(et_rate3, null);
                // et_rate2, et_rate3 and et_rate4 all load getRate, so types 2, 3, 4 and 6 edit
                // the same bean field through different inputs.
                et_rate3.setText(model.getRate());

                EditText et_safeLine = (EditText) viewHolder.getView(R.id.et_safeLine); //最低保底
                CommonUtils.replaceTextWatcher(et_safeLine, null);
                et_safeLine.setText(model.getSafeLine());

                EditText et_capping = (EditText) viewHolder.getView(R.id.et_capping); //封顶
                CommonUtils.replaceTextWatcher(et_capping, null);
                et_capping.setText(model.getCapping());

                et_rate3.setTag(position);

                if ("1".equals(model.getFixedRate())) { //如果是固定费率 设置不可编辑 且风格统一
                    et_rate3.setEnabled(false);
                    et_safeLine.setEnabled(false);
                    et_capping.setEnabled(false);
                    et_rate3.setBackgroundColor(Color.WHITE);
                    et_safeLine.setBackgroundColor(Color.WHITE);
                    // Fixed-rate type 3 rows get no watchers, so all three values stay as loaded.
                    et_capping.setBackgroundColor(Color.WHITE);
                } else {
                    //设置输入框改变事件
                    class Rate3 implements TextWatcher {

                        EditText editText;

                        public Rate3(EditText editText) {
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
                            switch (editText.getId()) {
                                case R.id.et_rate3:
                                    Log.d("afterTextChanged", "rate3");
                                    model.setRate(s.toString());
                                    break;
                                case R.id.et_safeLine:
                                    Log.d("afterTextChanged", "safeLine");
                                    model.setSafeLine(s.toString());
                                    break;
                                case R.id.et_capping:
                                    Log.d("afterTextChanged", "capping");
                                    model.setCapping(s.toString());
                                    break;
                            }
                        }
                    }
                    // Three separate instances are needed because each must remember its own
                    // field; a shared one would route every edit to the same setter.
                    CommonUtils.replaceTextWatcher(et_rate3, new Rate3(et_rate3));
                    CommonUtils.replaceTextWatcher(et_safeLine, new Rate3(et_safeLine));
                    CommonUtils.replaceTextWatcher(et_capping, new Rate3(et_capping));
                }
                break;
            // Only the rate is editable for type 4. The fixed amount is bound with
            // viewHolder.setText as plain text, so it needs no watcher and is never written back.
            case 4: { // 单笔金额+单笔费率
                viewHolder.setVisibility(R.id.et_amount1, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate2, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate3, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate4, View.VISIBLE);
                viewHolder.setVisibility(R.id.rl_rate5, View.GONE);

                EditText et_rate4 = (EditText) viewHolder.getView(R.id.et_rate4);//固定费率
                CommonUtils.replaceTextWatcher(et_rate4, null);
                et_rate4.setText(model.getRate());
                viewHolder.setText(R.id.tv_amount4, model.getSingleNumAmount());   //固定金额
                et_rate4.setTag(position);
                if ("1".equals(model.getFixedRate())) { //如果是固定费率 设置不可编辑 且风格统一
                    et_rate4.setEnabled(false);
                    et_rate4.setBackgroundColor(Color.WHITE);
                } else {
                    //设置输入框改变事件
                    class Rate4 implements TextWatcher {

                        EditText editText;

                        public Rate4(EditText editText) {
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
                            model.setRate(s.toString());
                        }
                    }
                    CommonUtils.replaceTextWatcher(et_rate4, new Rate4(et_rate4));
                }
                break;
            }
            // Both ladder rates are editable, while the ladder-1 maximum is display-only text.
            case 5: { //阶梯金额
                viewHolder.setVisibility(R.id.et_amount1, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate2, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate3, View.GONE);
                viewHolder.setVisibility(R.id.ll_rate4, View.GONE);
                viewHolder.setVisibility(R.id.rl_rate5, View.VISIBLE);

                EditText et_ldr1_rate = (EditText) viewHolder.getView(R.id.et_ldr1_rate);//阶梯1费率
                CommonUtils.replaceTextWatcher(et_ldr1_rate, null);
                et_ldr1_rate.setText(model.getLadder1Rate());

                EditText et_ldr2_rate = (EditText) viewHolder.getView(R.id.et_ldr2_rate);//阶梯2费率
                CommonUtils.replaceTextWatcher(et_ldr2_rate, null);
                et_ldr2_rate.setText(model.getLadder2Rate());

                viewHolder.setText(R.id.tv_ldr1_max, model.getLadder1Max());   //阶梯1封顶

                if ("1".equals(model.getFixedRate())) { //如果是固定费率 设置不可编辑 且风格统一
                    et_ldr1_rate.setEnabled(false);
                    et_ldr2_rate.setEnabled(false);
                    et_ldr1_rate.setBackgroundColor(Color.WHITE);
                    et_ldr2_rate.setBackgroundColor(Color.WHITE);
                } else {
                    // Like Rate3, it dispatches on the view id to update ladder 1 or ladder 2.
                    class LadderRate implements TextWatcher {

                        EditText editText;

                        public LadderRate(EditText editText) {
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
                            switch (editText.getId()) {
                                case R.id.et_ldr1_rate:
                                    model.setLadder1Rate(s.toString());
                                    break;
                                case R.id.et_ldr2_rate:
                                    model.setLadder2Rate(s.toString());
                                    break;
                            }
                        }
                    }
                    // Each ladder field gets its own instance so that it keeps its own id.
                    CommonUtils.replaceTextWatcher(et_ldr1_rate, new LadderRate(et_ldr1_rate));
                    CommonUtils.replaceTextWatcher(et_ldr2_rate, new LadderRate(et_ldr2_rate));
                }
                break;
            }
        }

        ((LeftRightText) viewHolder.getView(R.id.lrt_service_name)).setRightText(model.getServiceName());

        String cartType = null;
        // An empty card type is shown as received. Digits
        // other than 0–2 leave cartType null.
        if (!TextUtils.isEmpty(model.getCardType()) && TextUtils.isDigitsOnly(model.getCardType())) {
            // Non-digit text, for example a label already in Chinese, skips the switch and is
            // displayed unchanged by the else branch.
            switch (Integer.parseInt(model.getCardType())) {
                case 0:
                    cartType = "不限";
                    break;
                case 1:
                    cartType = "信用卡";
                    break;
                case 2:
                    cartType = "储蓄卡";
                    break;
            }
        } else {
            cartType = model.getCardType();
        }
        ((LeftRightText) viewHolder.getView(R.id.lrt_service_card_type)).setRightText(cartType);

        String cartTime = null;
        // Same mapping rules as the card type: empty is shown as received, and other digits show null.
        if (!TextUtils.isEmpty(model.getHolidaysMark()) && TextUtils.isDigitsOnly(model.getHolidaysMark())) {
            switch (Integer.parseInt(model.getHolidaysMark())) {
                case 0:
                    cartTime = "不限";
                    break;
                case 1:
                    cartTime = "工作日";
                    break;
                case 2:
                    cartTime = "节假日";
                    break;
            }
        } else {
            cartTime = model.getHolidaysMark();
        }
        ((LeftRightText) viewHolder.getView(R.id.lrt_service_time)).setRightText(cartTime);


        // Runs after the switch for every type. Focus is first cleared so a recycled et_rate2 does
        // not keep focus it had for another row, then requested again only on the row recorded in
        // focusedPosition.
        EditText et_rate2 = (EditText) viewHolder.getView(R.id.et_rate2);
        et_rate2.clearFocus();

        // Example: after row 3's rate is tapped, rebinding rows 0–2 or 4 onwards only clears
        // focus, while rebinding row 3 requests it, so input stays in that row across rebinds.
        if (focusedPosition != -1 && focusedPosition == position) {
            et_rate2.requestFocus();
        }

    }

}
