/*
 * Binds one settings card per HappyBackInfo row: four read-only labels plus eight input fields
 * whose edits are written straight back into that row's item. onBind removes the watchers left on
 * a recycled view and attaches a new AmountTextWatcher and FocusTouchListener to each field. It
 * then fills the fields from the item and restores focus. FocusTouchListener writes the shared
 * selectedPosition and focusTag on touch. restoreFocus reads them after each bind and on each
 * keyboard show or hide, so the field being typed in gets focus back. AmountTextWatcher limits
 * values to two decimal places before storing them.
 */
package com.albeza.albeza_v2.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.utils.SpanUtils;
import com.albeza.common.lib.view.LeftRightText;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.keyboard.KeyboardHelper;
import com.albeza.albeza_v2_sqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HappyReturnSettingAdapter extends SuperAdapter<HappyBackInfo> {
    //选中项 由于可能有很多输入框，但是一次只选中一个去输入，所以只选中最后一次； 用于刷新数据时可以重新选中该项
    private int selectedPosition = -1;
    //由于一个item中有n个输入框，这里以 selectedPosition-输入框序号 标识选中哪项的哪个输入框
    private String focusTag = "";

    /**
     * The layout must contain every view id that onBind looks up, since each view is used without
     * a null check.
     */
    public HappyReturnSettingAdapter(Context context, List<HappyBackInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public HappyReturnSettingAdapter(Context context, List<HappyBackInfo> items) {
        this(context, items, R.layout.item_happerreturn);
    }


    /**
     * Runs for fresh and recycled views alike, so every step resets what the previous row left
     * behind: old watchers are removed before new ones are added, and every field gets text, an
     * empty string when the item has none. The context must be an Activity for the KeyboardHelper
     * call at the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, HappyBackInfo data) {
        final LeftRightText lrvNo = (LeftRightText) holder.getView(R.id.lrv_happyreturnNo);//活动类型编号
        final LeftRightText lrvName = (LeftRightText) holder.getView(R.id.lrv_happyreturnName);//活动类型名称
        final LeftRightText lrvType = (LeftRightText) holder.getView(R.id.lrv_happyreturnType);//活动类型
        final LeftRightText lrvAmount = (LeftRightText) holder.getView(R.id.lrv_transactionamount);//交易金额
        ((SuperTextView) holder.getView(R.id.stv_tip))
                .setLeftTopString(new SpanUtils()
                .append("满奖不满扣设置 ").setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color36)).setFontSize(16, true)
                .append(String.format(" %s", "(选填)")).setForegroundColor(getContext().getResources().getColor(R.color.unify_text_color37)).setFontSize(16, true)
                .create());
        //活动类型编号
        lrvNo.setRightText(data.getActivityTypeNo());
        //活动类型名称
        lrvName.setRightText(data.getActivityTypeName());
         //活动代码
        lrvType.setRightText(data.getActivityCode());
        //交易金额
        lrvAmount.setRightText(data.getTransAmount());

        //返现点数
        final EditText etReturnAmount = holder.getView(R.id.et_returnamount);
        //返现配置
        final EditText etReturnPercent = holder.getView(R.id.et_returnpercent);
        //重复报备金额
        final EditText etRepeatAmount = holder.getView(R.id.et_repeatamount);
        //重复报备点数
        final EditText etRepeatPercent = holder.getView(R.id.et_repeatpercent);
        //满奖模式 一套
        final LinearLayout llFull = holder.getView(R.id.ll_fistfull);
        //满奖模式 二套
        final LinearLayout llreFull = holder.getView(R.id.ll_refull);
        //不满扣 一套
        final LinearLayout llNotFull = holder.getView(R.id.ll_notfistfull);
        //不满扣 二套
        final LinearLayout llreNotFull = holder.getView(R.id.ll_notrefull);
        //满奖金额
        final EditText etFullAward = holder.getView(R.id.et_fullawardamount);
        //不满扣扣款
        final EditText etNotFull = holder.getView(R.id.et_unfullawardamount);
        //满奖金额Repeat
        final EditText etFullAwardRe = holder.getView(R.id.et_refullawardamount);
        //不满扣扣款Repeat
        final EditText etNotFullRe = holder.getView(R.id.et_reunfullawardamount);

        // Caps each field at eight characters, the decimal point included; setFilters replaces the
        // view's whole filter array rather than adding to it.
        etReturnAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etReturnPercent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etRepeatAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etRepeatPercent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etFullAward.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etNotFull.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etFullAwardRe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etNotFullRe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        //满奖是否以true显示
        boolean fullPrizeLevelFlag = data.isFullPrizeLevelFlag();
        // One flag drives both full-award layouts and the other drives both deduction layouts;
        // hidden fields are still filled and watched below.
        llFull.setVisibility(fullPrizeLevelFlag ? View.VISIBLE : View.GONE);
        llreFull.setVisibility(fullPrizeLevelFlag ? View.VISIBLE : View.GONE);

        //不满扣是否以true显示
        boolean notFullDeductLevelFlag = data.isNotFullDeductLevelFlag();
        llNotFull.setVisibility(notFullDeductLevelFlag ? View.VISIBLE : View.GONE);
        llreNotFull.setVisibility(notFullDeductLevelFlag ? View.VISIBLE : View.GONE);

        //-----------------------------------------------------------添加TextWatcher

        if (etReturnAmount.getTag() instanceof TextWatcher) {
            // The tag holds the watcher from this view's previous bind; leaving it attached would
            // keep writing edits into the earlier row's item, and adding another would stack both.
            etReturnAmount.removeTextChangedListener((TextWatcher) etReturnAmount.getTag());
        }
        if (etReturnPercent.getTag() instanceof TextWatcher) {
            etReturnPercent.removeTextChangedListener((TextWatcher) etReturnPercent.getTag());
        }
        if (etRepeatAmount.getTag() instanceof TextWatcher) {
            etRepeatAmount.removeTextChangedListener((TextWatcher) etRepeatAmount.getTag());
        }
        if (etRepeatPercent.getTag() instanceof TextWatcher) {
            etRepeatPercent.removeTextChangedListener((TextWatcher) etRepeatPercent.getTag());
        }
        if (etFullAward.getTag() instanceof TextWatcher) {
            etFullAward.removeTextChangedListener((TextWatcher) etFullAward.getTag());
        }
        if (etNotFull.getTag() instanceof TextWatcher) {
            etNotFull.removeTextChangedListener((TextWatcher) etNotFull.getTag());
        }
        if (etFullAwardRe.getTag() instanceof TextWatcher) {
            etFullAwardRe.removeTextChangedListener((TextWatcher) etFullAwardRe.getTag());
        }
        if (etNotFullRe.getTag() instanceof TextWatcher) {
            etNotFullRe.removeTextChangedListener((TextWatcher) etNotFullRe.getTag());
        }


        // Each watcher keeps the position passed here and writes to that index of getData() for as
        // long as it stays attached.
        final AmountTextWatcher rAmountTextWatcher = new AmountTextWatcher(etReturnAmount, position);
        final AmountTextWatcher rPercentTextWatcher = new AmountTextWatcher(etReturnPercent, position);
        final AmountTextWatcher rRepeatAmountTextWatcher = new AmountTextWatcher(etRepeatAmount, position);
        final AmountTextWatcher rRepeatPercentTextWatcher = new AmountTextWatcher(etRepeatPercent, position);
        final AmountTextWatcher rFullAwardTextWatcher = new AmountTextWatcher(etFullAward, position);
        final AmountTextWatcher rNotFullTextWatcher = new AmountTextWatcher(etNotFull, position);
        final AmountTextWatcher rFullAwardReTextWatcher = new AmountTextWatcher(etFullAwardRe, position);
        final AmountTextWatcher rNotFullReTextWatcher = new AmountTextWatcher(etNotFullRe, position);

        // Watchers are attached before the text is set below, and setText notifies them, so each
        // bound value runs through limitDecimalPlaces and is stored back trimmed; an empty or null
        // value ends up stored as an empty string.
        etReturnAmount.addTextChangedListener(rAmountTextWatcher);
        etReturnPercent.addTextChangedListener(rPercentTextWatcher);
        etRepeatAmount.addTextChangedListener(rRepeatAmountTextWatcher);
        etRepeatPercent.addTextChangedListener(rRepeatPercentTextWatcher);
        etFullAward.addTextChangedListener(rFullAwardTextWatcher);
        etNotFull.addTextChangedListener(rNotFullTextWatcher);
        etFullAwardRe.addTextChangedListener(rFullAwardReTextWatcher);
        etNotFullRe.addTextChangedListener(rNotFullReTextWatcher);


        //-----------------------------------------------------------添加TouchListener
        etReturnAmount.setOnTouchListener(new FocusTouchListener(etReturnAmount,position));
        // setOnTouchListener replaces any earlier listener on the view, so unlike the watchers no
        // removal step is needed.
        etReturnPercent.setOnTouchListener(new FocusTouchListener(etReturnPercent,position));
        etRepeatAmount.setOnTouchListener(new FocusTouchListener(etRepeatAmount,position));
        etRepeatPercent.setOnTouchListener(new FocusTouchListener(etRepeatPercent,position));
        etFullAward.setOnTouchListener(new FocusTouchListener(etFullAward,position));
        etNotFull.setOnTouchListener(new FocusTouchListener(etNotFull,position));
        etFullAwardRe.setOnTouchListener(new FocusTouchListener(etFullAwardRe,position));
        etNotFullRe.setOnTouchListener(new FocusTouchListener(etNotFullRe,position));

        // The tag is what the next bind of this recycled view reads to find and remove the
        // watcher.
        etReturnAmount.setTag(rAmountTextWatcher);
        etReturnPercent.setTag(rPercentTextWatcher);
        etRepeatAmount.setTag(rRepeatAmountTextWatcher);
        etRepeatPercent.setTag(rRepeatPercentTextWatcher);
        etFullAward.setTag(rFullAwardTextWatcher);
        etNotFull.setTag(rNotFullTextWatcher);
        etFullAwardRe.setTag(rFullAwardReTextWatcher);
        etNotFullRe.setTag(rNotFullReTextWatcher);


        //-----------------------------------------------------------设置文本

        if (!TextUtils.isEmpty(getData().get(position).getCashBackAmount())) {
            // Each field gets its value from the item at position, or an empty string when that
            // value is null or empty, so no text from a previous row survives.
            etReturnAmount.setText(getData().get(position).getCashBackAmount());
        } else {
            etReturnAmount.setText("");
        }
        if (!TextUtils.isEmpty(getData().get(position).getTaxRate())) {
            etReturnPercent.setText(getData().get(position).getTaxRate());
        } else {
            etReturnPercent.setText("");
        }
        if (!TextUtils.isEmpty(getData().get(position).getRepeatRegisterAmount())) {
            etRepeatAmount.setText(getData().get(position).getRepeatRegisterAmount());
        } else {
            etRepeatAmount.setText("");
        }
        if (!TextUtils.isEmpty(getData().get(position).getRepeatRegisterRatio())) {
            etRepeatPercent.setText(getData().get(position).getRepeatRegisterRatio());
        } else {
            etRepeatPercent.setText("");
        }
        if (!TextUtils.isEmpty(getData().get(position).getFullPrizeAmount())) {
            etFullAward.setText(getData().get(position).getFullPrizeAmount());
        } else {
            etFullAward.setText("");
        }
        if (!TextUtils.isEmpty(getData().get(position).getNotFullDeductAmount())) {
            etNotFull.setText(getData().get(position).getNotFullDeductAmount());
        } else {
            etNotFull.setText("");
        }

        if (!TextUtils.isEmpty(getData().get(position).getRepeatFullPrizeAmount())) {
            etFullAwardRe.setText(getData().get(position).getRepeatFullPrizeAmount());
        }else{
            etFullAwardRe.setText("");
        }
        if (!TextUtils.isEmpty(getData().get(position).getRepeatNotFullDeductAmount())) {
            etNotFullRe.setText(getData().get(position).getRepeatNotFullDeductAmount());
        }else{
            etNotFullRe.setText("");
        }

        //-----------------------------------------------------------恢复焦点
        // After setText, which moves the cursor to the start, so the restored cursor stays at the end.
        restoreFocus(position, etReturnAmount, etReturnPercent, etRepeatAmount, etRepeatPercent, etFullAward, etNotFull, etFullAwardRe, etNotFullRe);

        // A new listener is set on every bind, each capturing this row's position and views;
        // restoreFocus only focuses fields of the row named in focusTag, so calls made for other
        // rows just clear their fields' focus.
        KeyboardHelper keyboardHelper = KeyboardHelper.with((Activity) getContext());
        keyboardHelper.setKeyboardListener(new KeyboardHelper.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                com.orhanobut.logger.Logger.d((Object) "键盘弹出");
                // Re-applies the focus saved by the last touch once the keyboard is up, using the
                // views captured at this bind.
                restoreFocus(position, etReturnAmount, etReturnPercent, etRepeatAmount, etRepeatPercent, etFullAward, etNotFull, etFullAwardRe, etNotFullRe);
            }

            @Override
            public void onKeyboardHidden() {
                com.orhanobut.logger.Logger.d((Object) "键盘收回");
                restoreFocus(position, etReturnAmount, etReturnPercent, etRepeatAmount, etRepeatPercent, etFullAward, etNotFull, etFullAwardRe, etNotFullRe);
            }
        });

    }


    /**
     * Records which row and field was touched so restoreFocus can return focus there; it is
     * attached to all eight fields, which it tells apart by view id.
     */
    private class FocusTouchListener implements View.OnTouchListener{

        private EditText editText;
        private int position = -1;

        public FocusTouchListener(EditText editText, int position) {
            this.editText = editText;
            this.position = position;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Casts the touched view, so this listener must only be set on EditText views, as
            // onBind does.
            EditText et = (EditText) v;
            int id = v.getId();
            // Press and release both record the touch. Example: touching the repeat-ratio field in
            // row 2 sets selectedPosition to 2 and focusTag to "2-3".
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
                selectedPosition = position;
                switch (id) {
                    // Field indexes 0 to 7 follow the order of the inputs in onBind and must match
                    // the indexes checked in restoreFocus.
                    case R.id.et_returnamount:
                        // 返现点数
                        focusTag =  String.format("%s-%s",selectedPosition,0);

                        break;
                    case R.id.et_returnpercent:
                        //返现配置
                        focusTag =  String.format("%s-%s",selectedPosition,1);

                        break;
                    case R.id.et_repeatamount:
                        //重复报备金额
                        focusTag =  String.format("%s-%s",selectedPosition,2);

                        break;
                    case R.id.et_repeatpercent:
                        //重复报备点数
                        focusTag =  String.format("%s-%s",selectedPosition,3);

                        break;
                    case R.id.et_fullawardamount:
                        //满奖金额
                        focusTag =  String.format("%s-%s",selectedPosition,4);

                        break;
                    case R.id.et_unfullawardamount:
                        //不满扣扣款
                        focusTag =  String.format("%s-%s",selectedPosition,5);

                        break;
                    case R.id.et_refullawardamount:
                        //满奖金额Repeat
                        focusTag =  String.format("%s-%s",selectedPosition,6);

                        break;
                    case R.id.et_reunfullawardamount:
                        //不满扣扣款Repeat
                        focusTag =  String.format("%s-%s",selectedPosition,7);

                        break;
                    // An unknown id leaves focusTag as it was, although selectedPosition has
                    // already moved to this row.
                    default:
                        break;
                }
            }

            // The cursor is shown on press, before the EditText's own handling runs.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                et.setCursorVisible(true);
            }
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // itself, taking focus and placing the cursor.
            return false;
        }
    }

    /**
     * Copies a field's text into the matching property of the item at its bound position after
     * every change, including changes made by setText in onBind.
     */
    private class AmountTextWatcher implements TextWatcher {

        private EditText editText;
        private int position = -1;

        public AmountTextWatcher(EditText editText, int position) {
            this.editText = editText;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The property is chosen by the field's view id, so one class serves all eight inputs.
            final int id = editText.getId();
            final int position = this.position;
            // When trimming deletes a character, afterTextChanged runs again for the shorter text
            // before this call continues, so both calls store the same trimmed string.
            limitDecimalPlaces(s);
            switch (id) {
                case R.id.et_returnamount:
                    //返现点数
                    getData().get(position).setCashBackAmount(s.toString().trim());
                    break;
                case R.id.et_returnpercent:
                    //返现配置
                    getData().get(position).setTaxRate(s.toString().trim());
                    break;
                case R.id.et_repeatamount:
                    //重复报备金额
                    getData().get(position).setRepeatRegisterAmount(s.toString().trim());
                    break;
                case R.id.et_repeatpercent:
                    //重复报备点数
                    getData().get(position).setRepeatRegisterRatio(s.toString().trim());
                    break;
                case R.id.et_fullawardamount:
                    //满奖金额
                    getData().get(position).setFullPrizeAmount(s.toString().trim());
                    break;
                case R.id.et_unfullawardamount:
                    //不满扣扣款
                    getData().get(position).setNotFullDeductAmount(s.toString().trim());
                    break;
                case R.id.et_refullawardamount:
                    //满奖金额Repeat
                    getData().get(position).setRepeatFullPrizeAmount(s.toString().trim());
                    break;
                case R.id.et_reunfullawardamount:
                    //不满扣扣款Repeat
                    getData().get(position).setRepeatNotFullDeductAmount(s.toString().trim());
                    break;
                // Any other id stores nothing.
                default:
                    break;
            }
        }

        /**
         * 最多保留两位小数，否则删除
         */
        private void limitDecimalPlaces(Editable editable) {
            String strContent = editable.toString();
            // indexOf finds the first dot, so every character after it, a second dot included,
            // counts toward the two allowed.
            int dotIndex = strContent.indexOf(".");
            // Only runs when something precedes the dot, so text starting with a dot is not
            // limited. It deletes the third decimal digit, not necessarily the one just typed:
            // typing 9 right after the dot in "1.23" gives "1.923", which becomes "1.92". A longer
            // tail such as "1.2345" loses one digit per pass ("1.235", then "1.23") as
            // afterTextChanged re-enters.
            if (dotIndex > 0 && strContent.length() - dotIndex - 1 > 2) {
                editable.delete(dotIndex + 3, dotIndex + 4);
            }
        }
    }

    /**
     * Gives focus to the one field of this row named by focusTag, puts the cursor at the end of
     * its text and clears focus from the other seven; if the saved selection belongs to another
     * row or none exists, all eight are cleared. Example: with focusTag "3-4", binding row 3
     * focuses etFullAward.
     */
    private void restoreFocus(int position, EditText etReturnAmount, EditText etReturnPercent, EditText etRepeatAmount, EditText etRepeatPercent, EditText etFullAward, EditText etNotFull, EditText etFullAwardRe, EditText etNotFullRe) {
        //如果有选中的项，重建holder时记着把它重新置为选中状态
        if (!TextUtils.isEmpty(focusTag) && selectedPosition != -1 && selectedPosition == position) {
            com.orhanobut.logger.Logger.d((Object) ("selectedEditTextPosition:"+focusTag));
            // Tags are compared whole, so with position 1 a tag such as "12-1" matches none of
            // "1-0" to "1-7".
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,0))){
                //返现点数
                etReturnAmount.requestFocus();
                etReturnAmount.setSelection(etReturnAmount.length());
                etReturnAmount.setCursorVisible(true);
            }else {
                etReturnAmount.clearFocus();
            }
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,1))){
                //返现配置
                etReturnPercent.requestFocus();
                etReturnPercent.setSelection(etReturnPercent.length());
                etReturnPercent.setCursorVisible(true);
            }else {
                etReturnPercent.clearFocus();
            }
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,2))){
                //重复报备金额
                etRepeatAmount.requestFocus();
                etRepeatAmount.setSelection(etRepeatAmount.length());
                etRepeatAmount.setCursorVisible(true);
            }else {
                etRepeatAmount.clearFocus();
            }
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,3))){
                //重复报备点数
                etRepeatPercent.requestFocus();
                etRepeatPercent.setSelection(etRepeatPercent.length());
                etRepeatPercent.setCursorVisible(true);
            }else {
                etRepeatPercent.clearFocus();
            }
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,4))){
                //满奖金额
                etFullAward.requestFocus();
                etFullAward.setSelection(etFullAward.length());
                etFullAward.setCursorVisible(true);
            }else {
                etFullAward.clearFocus();
            }
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,5))){
                //不满扣扣款
                etNotFull.requestFocus();
                etNotFull.setSelection(etNotFull.length());
                etNotFull.setCursorVisible(true);
            }else {
                etNotFull.clearFocus();
            }
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,6))){
                //满奖金额Repeat
                etFullAwardRe.requestFocus();
                etFullAwardRe.setSelection(etFullAwardRe.length());
                etFullAwardRe.setCursorVisible(true);
            }else {
                etFullAwardRe.clearFocus();
            }
            if (TextUtils.equals(focusTag,String.format("%s-%s",position,7))){
                //不满扣扣款Repeat
                etNotFullRe.requestFocus();
                etNotFullRe.setSelection(etNotFullRe.length());
                etNotFullRe.setCursorVisible(true);
            }else {
                etNotFullRe.clearFocus();
            }
        } else {
            // Clearing here keeps a recycled view from holding focus it had while showing another
            // row.
            etReturnAmount.clearFocus();
            etReturnPercent.clearFocus();
            etRepeatAmount.clearFocus();
            etRepeatPercent.clearFocus();
            etFullAward.clearFocus();
            etNotFull.clearFocus();
            etFullAwardRe.clearFocus();
            etNotFullRe.clearFocus();
        }
    }
}
