/*
 * Builds and shows the app's filter and picker popups: drop-down option lists, range-entry forms
 * for activation codes and device serial numbers, device lists and a bottom share sheet. Most
 * option pickers read a dictionary list from AppCache and turn each entry into an OptionTypeInfo.
 * An entry is marked selected when its key matches the caller's current value, and the list goes
 * to showDropDownList through an OptionAdapter; that method creates the window and dismisses it
 * before passing on the item click. Every show method stores its window in the one static
 * popupWindow field, and every click and dismiss callback reads that field when it fires, so each
 * acts on the most recently created popup. Pickers that add an arrow-reset dismiss listener must
 * add it after showDropDownList returns, because that call replaces the field.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.albeza.common.lib.listener.SingleClickListener;
import com.albeza.common.lib.utils.ScreenUtils;
import com.albeza.common.lib.utils.ToastUtils;
import com.albeza.common.lib.view.HorizontalItemView;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.PopupWindow.CommonPopupWindow;
import com.albeza.albeza_v2.adapter.BpInfoAdapter;
import com.albeza.albeza_v2.adapter.OptionAdapter;
import com.albeza.albeza_v2.adapter.ReplaceBpAdapter;
import com.albeza.albeza_v2.api.AppCache;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.OptionTypeInfo;
import com.albeza.albeza_v2.ui.view.TitleBar;
import com.albeza.albeza_v2_sqb.R;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;

/**
 * 弹窗工具类
 */
public final class PopupUtils {
    /**
     * 获取虚拟导航键高度
     */
    public static int getNavigationBarHeight(Context context){
        int result = 0;
        // Looks up the framework's own navigation_bar_height dimension by name in the android
        // package. getIdentifier returns 0 when no such resource exists, so the pixel lookup is
        // skipped and 0 is returned.
        int resourceId  = context.getResources().getIdentifier("navigation_bar_height", "dimen",
                "android");
        if (resourceId  > 0) {
            // Converts the dimension to whole pixels for the current density, e.g. a 48dp value on
            // a 3.0-density screen gives 144.
            result = context.getResources().getDimensionPixelSize(resourceId );

        }
        return result;
    }

    public interface PopupActionCallback {
        void onAction();
        void onCancel();
    }
    /**
     * Shared by every option picker: the caller supplies the adapter and the click handling, and
     * this method creates, sizes and shows the window. Rows go into the popup_down layout on a
     * transparent background, and the new window replaces the static popupWindow.
     */
    public static void showDropDownList(final Context context, View tagView, final SuperAdapter adapter,
                                        final OnOptionItemClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_down, null);
        contentView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));
        ListView lv_data = contentView.findViewById(R.id.lv_data);
        lv_data.setAdapter(adapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the list before passing on the click, so the listener runs with the
                // window already dismissed. The listener must not be null, as it is called without
                // a check.
                if (popupWindow != null)
                    popupWindow.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(contentView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .create();
        // Width is forced to full screen after creation, and update() applies the change to the
        // window before it is shown.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.update();
        ScreenUtils.showAsDropDown(popupWindow, tagView, 0);
    }

    /**
     * 带PopupWindw脚丫
     */

    public static void showDropDownListWithFooter(final Context context, View tagView, final SuperAdapter adapter,
                                        final OnOptionItemClickListener listener) {
        // Same flow as showDropDownList, plus a fixed note row under the options.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_down, null);
        contentView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));
        ListView lv_data = contentView.findViewById(R.id.lv_data);
        TextView footer = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_pop_down_footer,
                lv_data, false);
        footer.setText("注：筛选不对代理商数生效");
        // The footer is added before setAdapter, which older ListView versions require. Passing
        // false for isSelectable keeps taps on the note from reaching the item click listener.
        lv_data.addFooterView(footer, null, false);
        lv_data.setAdapter(adapter);
        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions still match adapter rows because only a footer is added, no header, so
                // position 0 is the first option.
                if (popupWindow != null)
                    popupWindow.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(contentView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .create();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.update();
        ScreenUtils.showAsDropDown(popupWindow, tagView, 0);
    }
    /**
     * 显示活动码过滤器，保持当前窗体不变的情况下，显示激活码类型及范围选择窗体
     */
    public static void showActCodeFilter(final Context context, View tagView, String sn_min, String sn_max, int checkedPos,
                                         final OnCodeRangeConfirmListener listener) {
        // tag_y is the bottom edge of tagView in its parent's coordinates (getTop plus height),
        // and it feeds the popup height below.
        int tag_y = tagView.getTop() + tagView.getHeight();
        View toView = LayoutInflater.from(context).inflate(R.layout.popup_act_code_filter, null);
        final LabelEditText let_codeNo_min = (LabelEditText) toView.findViewById(R.id.let_codeNo_min);
        final LabelEditText let_codeNo_max = (LabelEditText) toView.findViewById(R.id.let_codeNo_max);
        Button btn_confirm = (Button) toView.findViewById(R.id.btn_confirm);
        final RadioGroup radioGroup = (RadioGroup) toView.findViewById(R.id.radioGroup);

        // Pre-fills the range fields with the caller's current values, so reopening the filter
        // shows the range last passed in.
        let_codeNo_min.setEditContent(sn_min);
        let_codeNo_max.setEditContent(sn_max);
        // Checks the button at checkedPos by simulating a click. checkedPos must be a valid child
        // index, or getChildAt returns null and this line throws.
        radioGroup.getChildAt(checkedPos).performClick(); // 选中RG的按钮
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codeNo_min = let_codeNo_min.getEditContent();
                String codeNo_max= let_codeNo_max.getEditContent();
                // Both fields empty is accepted and means no range. If exactly one is filled, a
                // toast is shown and the method returns, leaving the popup open for correction.
                if (!TextUtils.isEmpty(codeNo_max) && TextUtils.isEmpty(codeNo_min)) {
                    ToastUtils.showToast("请输入起始激活码编号");
                    return;
                }else if (TextUtils.isEmpty(codeNo_max) && !TextUtils.isEmpty(codeNo_min)) {
                    ToastUtils.showToast("请输入终止激活码编号");
                    return;
                }
                // The third argument is the checked button's position among the group's children,
                // e.g. 1 when the second radio button is checked. This matches the checkedPos
                // format the method accepts.
                listener.onConfirm(codeNo_min,codeNo_max,radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())));
                // The popup is closed only after the listener has received the values.
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
       //监听菜单外触碰，触碰则dismiss菜单
        toView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that land on the transparent root rather than on a child close the filter.
                // The static field is set later in this method, before any tap can arrive.
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });
        toView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));

        //根据屏幕高度计算弹窗高度
        WindowManager windowManager = (WindowManager)context.
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Metrics come from the default display, so sWidth and sHeight are in pixels.
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int sWidth = outMetrics.widthPixels;
        int sHeight = outMetrics.heightPixels;
        //增加navBar高度
        int dvaHeight =  ScreenUtils.getNavigationBarHeight(context);
        // Height fills the space under the anchor plus the navigation bar. E.g. screen height
        // 1920, tag_y 300, measured height 600 and bar height 144 give 1920 - 300 - 600 + 144 =
        // 1164 pixels.
        int popupHeight = sHeight - tag_y - toView.getMeasuredHeight() + dvaHeight;
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(toView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(sWidth, popupHeight)
                .create();
        // Lets the popup take keyboard input so the code-number fields can be typed into, and asks
        // for the soft keyboard to stay visible while the popup is open.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popupWindow.update();
        // Shown with the platform's own showAsDropDown, not the ScreenUtils helper that the list
        // pickers use.
        popupWindow.showAsDropDown(tagView);
    }

    /**
     * 显示机具SN范围及子类型筛选窗体
     */
    public static void showKxfDeviceFilter(final Context context, View tagView, String sn_min, String sn_max, String hlf_subTypeName,
                                         final OnSnRangeListener listener) {
        // Same layout flow as showActCodeFilter, but with a sub-type row in place of the radio
        // group and no keyboard mode set on the window.
        int tag_y = tagView.getTop() + tagView.getHeight();
        View toView = LayoutInflater.from(context).inflate(R.layout.popup_kxf_device_filter, null);
        final LabelEditText let_sn_min = (LabelEditText) toView.findViewById(R.id.let_sn_min);
        final LabelEditText let_sn_max = (LabelEditText) toView.findViewById(R.id.let_sn_max);
        final HorizontalItemView hif_sn_subtype = (HorizontalItemView) toView.findViewById(R.id.hiv_hlf_subtypes);
        Button btn_confirm = (Button) toView.findViewById(R.id.btn_confirm);

        let_sn_min.setEditContent(sn_min);
        let_sn_max.setEditContent(sn_max);
        // Sub-type text is only replaced when the caller passes a non-empty name; otherwise the
        // layout's default label stays.
        if (!TextUtils.isEmpty(hlf_subTypeName))
            hif_sn_subtype.setRightText(hlf_subTypeName);

        // The sub-type row does not choose anything itself. It hands the row to the listener,
        // which can open its own picker and write the result back with setRightText.
        hif_sn_subtype.setOnClickListener( v-> listener.onSubTypeClick(hif_sn_subtype));

        btn_confirm.setOnClickListener(v-> {
                String minSn = let_sn_min.getEditContent();
                String maxSn= let_sn_max.getEditContent();
                // Mirrors the activation-code check in the opposite order. Only one serial filled
                // shows a toast and keeps the popup open; both empty passes empty values through.
                if (!TextUtils.isEmpty(minSn) && TextUtils.isEmpty(maxSn)) {
                    ToastUtils.showToast("请输入结束机具SN号");
                    return;
                }else if (TextUtils.isEmpty(minSn) && !TextUtils.isEmpty(maxSn)) {
                    ToastUtils.showToast("请输入起始机具SN号");
                    return;
                }
                // Only the range is reported here; the sub-type choice is left to whatever the
                // listener did in onSubTypeClick.
                listener.onRangeConfirm(minSn,maxSn);
                if (popupWindow != null)
                    popupWindow.dismiss();
            });

        toView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));

        //根据屏幕高度计算弹窗高度
        WindowManager windowManager = (WindowManager)context.
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int sWidth = outMetrics.widthPixels;
        int sHeight = outMetrics.heightPixels;
        //增加navBar高度
        int dvaHeight =  ScreenUtils.getNavigationBarHeight(context);
        // Same height formula as the activation-code filter: screen height minus the anchor's
        // bottom and the measured height, plus the navigation bar.
        int popupHeight = sHeight - tag_y - toView.getMeasuredHeight() + dvaHeight;
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(toView)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(sWidth, popupHeight)
                .create();
        popupWindow.update();
        popupWindow.showAsDropDown(tagView);
    }

    /**
     * Receives results from showKxfDeviceFilter: the confirmed serial range, and taps on the
     * sub-type row.
     */
    public interface OnSnRangeListener {
        /**
         * Either both values are non-empty or both are empty, because the confirm handler rejects
         * a half-filled range.
         */
        void onRangeConfirm(String sn_min, String sn_max);
        void onSubTypeClick(HorizontalItemView v);
    }

    /**
     * 多范围选择器监听
     */
    public interface OnCodeRangeConfirmListener {
        /**
         * begin and end follow the same both-or-neither rule. rangeName is the index of the
         * checked radio button, not a name.
         */
        void onConfirm(String begin, String end, int rangeName);
    }

    /**
     * Single window slot shared by all methods. Each show call overwrites it, and the click and
     * dismiss callbacks read it when they run, not when they were created.
     */
    private static CommonPopupWindow popupWindow;


    /**
     * 显示BP筛选框
     */
    @SuppressWarnings("deprecation")
    public static void showBpFilter(final Context context, View tagView, final List<BpInfo.DataBean> bpList,
                                    final OnBpSelectedListener listener) {

        // Built from the popup_down layout id. The builder passes the inflated view to
        // getChildView, where the list is filled and wired.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_down)
                .setBackGroundLevel(0.5f)   //背景变暗
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        ListView lv_data = (ListView) view.findViewById(R.id.lv_data);
                        // Rows use popu_item_data2, the same row layout as the replaceable-device
                        // picker.
                        lv_data.setAdapter(new BpInfoAdapter(context, bpList, R.layout.popu_item_data2));
                        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // UI菜单退出
                                if (popupWindow != null)
                                    popupWindow.dismiss();
                                // 选中菜单项回调
                                BpInfo.DataBean bpInfo = (BpInfo.DataBean) parent.getAdapter().getItem(position);
                                // The listener is optional here. The popup is dismissed either
                                // way, and the item is read from the adapter after dismissal.
                                if (listener != null) {
                                    listener.onItemSelected(position, bpInfo);
                                }
                            }
                        });
                    }
                })
                .create();

        // Shown with the builder's sizing: full width, content height and a dimmed background.
        popupWindow.showAsDropDown(tagView);
    }

    /**
     * 销售仓库商户类型选择器
     */
    public static void showMerchantTypeFilter(final Context context, final View tagView, final String param_option,
                                              final OnOptionSelectedListener listener) {
        // 根据仓库商户类型数据字典构造筛选项
        List<MerchantParamsInfo.DataBean.MerchantTypesBean> dictList = AppCache.getInstance().getMerchantParams().getMerchantTypes();
        // AppCache must already hold merchant params with a merchant type list, since its size is
        // read at once. The options list is presized to the dictionary length.
        List<OptionTypeInfo> options = new ArrayList<OptionTypeInfo>(dictList.size());
        OptionTypeInfo option;
        MerchantParamsInfo.DataBean.MerchantTypesBean dict;
        for (int i = 0; i < dictList.size(); i++) {
            dict = dictList.get(i);
            // Keys ALL, OFFICAL and CHILDREN get fixed detail-record labels and descriptions. Any
            // other key keeps the dictionary's own value and description.
            if (TextUtils.equals(dict.getKey(), "ALL")) {
                // The selected flag is TextUtils.equals on keys, which treats two nulls as equal.
                // E.g. param_option "OFFICAL" marks only the option built in the second branch as
                // checked.
                option = new OptionTypeInfo(dict.getKey(), "全部明细", "包含直营及下级所有的明细数据",
                        TextUtils.equals(param_option, dict.getKey()));
            } else if (TextUtils.equals(dict.getKey(), "OFFICAL")) {
                option = new OptionTypeInfo(dict.getKey(), "直营明细", "仅包含直营推广的明细数据",
                        TextUtils.equals(param_option, dict.getKey()));
            } else if (TextUtils.equals(dict.getKey(), "CHILDREN")) {
                option = new OptionTypeInfo(dict.getKey(), "下级明细", "仅包含所有下级的明细数据",
                        TextUtils.equals(param_option, dict.getKey()));
            } else {
                option = new OptionTypeInfo(dict.getKey(), dict.getValue(), dict.getDescription(),
                        TextUtils.equals(param_option, dict.getKey()));
            }
            options.add(option);
        }

        // 显示选择框
        OptionAdapter adapter = new OptionAdapter(context, options, R.layout.popu_item_data);
        // showDropDownList replaces popupWindow, so the dismiss listener below must be attached
        // after this call to reach the new window.
        showDropDownList(context, tagView, adapter, new OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs after showDropDownList's wrapper has already dismissed the window. The
                // selected OptionTypeInfo comes from the adapter at the clicked position.
                if (popupWindow != null)
                    popupWindow.dismiss();

                OptionTypeInfo selectedOption = (OptionTypeInfo) parent.getAdapter().getItem(position);

                if (listener != null)
                    listener.onItemSelected(position, selectedOption);
            }
        });

        // 箭头样式切换
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the down arrow on the anchor whenever the list closes, whether by an
                // item tap or an outside touch. tagView must be a TextView for the casts below.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nav_down_black);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set from
                // the drawable's minimum size first. The padding of 10 is in pixels.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) tagView).setCompoundDrawables(null, null, drawable, null);
                ((TextView) tagView).setCompoundDrawablePadding(10);
            }
        });
    }

    /**
     * 销售仓库商户类型选择器标题栏
     */
    public static void showTitleMerchantTypeFilter(final Context context, final View tagView, final String param_option,
                                              final OnOptionSelectedListener listener) {
        // 根据仓库商户类型数据字典构造筛选项
        List<MerchantParamsInfo.DataBean.MerchantTypesBean> dictList = AppCache.getInstance().getMerchantParams().getMerchantTypes();
        // Same dictionary as showMerchantTypeFilter, but every entry keeps its dictionary value
        // and description, with no relabelling.
        List<OptionTypeInfo> options = new ArrayList<OptionTypeInfo>(dictList.size());
        OptionTypeInfo option;
        MerchantParamsInfo.DataBean.MerchantTypesBean dict;
        for (int i = 0; i < dictList.size(); i++) {
            dict = dictList.get(i);
                option = new OptionTypeInfo(dict.getKey(), dict.getValue(), dict.getDescription(),
                        TextUtils.equals(param_option, dict.getKey()));
            options.add(option);
        }

        // 显示选择框
        OptionAdapter adapter = new OptionAdapter(context, options, R.layout.popu_item_data);
        // The dismiss listener is attached below for the same reason as in showMerchantTypeFilter:
        // this call replaces popupWindow.
        showDropDownList(context, tagView, adapter, new OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                OptionTypeInfo selectedOption = (OptionTypeInfo) parent.getAdapter().getItem(position);

                if (listener != null)
                    listener.onItemSelected(position, selectedOption);
            }
        });

        // 箭头样式切换
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // tagView must be a TitleBar here. The white arrow is restored on its title text
                // rather than on the anchor itself.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nav_down_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TitleBar) tagView).getTv_title().setCompoundDrawables(null, null, drawable, null);
                ((TitleBar) tagView).getTv_title().setCompoundDrawablePadding(10);
            }
        });
    }

    /**
     * 商户分润筛选(除全部明细为:全部商户)
     */
    public static void showMerchantFilter(final Context context, final View tagView, final String param_option,
                                              final OnOptionSelectedListener listener) {
        // 根据仓库商户类型数据字典构造筛选项
        List<MerchantParamsInfo.DataBean.MerchantTypesBean> dictList = AppCache.getInstance().getMerchantParams().getMerchantTypes();
        // Same construction as showMerchantTypeFilter. Only the fixed labels differ, naming
        // merchants instead of detail records.
        List<OptionTypeInfo> options = new ArrayList<OptionTypeInfo>(dictList.size());
        OptionTypeInfo option;
        MerchantParamsInfo.DataBean.MerchantTypesBean dict;
        for (int i = 0; i < dictList.size(); i++) {
            dict = dictList.get(i);
            // Keys other than the three fixed ones fall back to the dictionary text, as in the
            // other merchant pickers.
            if (TextUtils.equals(dict.getKey(), "ALL")) {
                option = new OptionTypeInfo(dict.getKey(), "全部商户", "包含直营及下级所有的商户",
                        TextUtils.equals(param_option, dict.getKey()));
            } else if (TextUtils.equals(dict.getKey(), "OFFICAL")) {
                option = new OptionTypeInfo(dict.getKey(), "直营商户", "仅包含直营推广的商户",
                        TextUtils.equals(param_option, dict.getKey()));
            } else if (TextUtils.equals(dict.getKey(), "CHILDREN")) {
                option = new OptionTypeInfo(dict.getKey(), "下级商户", "仅包含所有下级的商户",
                        TextUtils.equals(param_option, dict.getKey()));
            } else {
                option = new OptionTypeInfo(dict.getKey(), dict.getValue(), dict.getDescription(),
                        TextUtils.equals(param_option, dict.getKey()));
            }
            options.add(option);
        }

        // 显示选择框
        OptionAdapter adapter = new OptionAdapter(context, options, R.layout.popu_item_data);
        showDropDownList(context, tagView, adapter, new OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                OptionTypeInfo selectedOption = (OptionTypeInfo) parent.getAdapter().getItem(position);

                if (listener != null)
                    listener.onItemSelected(position, selectedOption);
            }
        });

        // 箭头样式切换
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Black arrow on a plain TextView anchor, as in showMerchantTypeFilter.
                Drawable drawable = context.getResources().getDrawable(R.mipmap.nav_down_black);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) tagView).setCompoundDrawables(null, null, drawable, null);
                ((TextView) tagView).setCompoundDrawablePadding(10);
            }
        });
    }

    /**
     * 查询类型下拉框
     * @param context 上下文视图
     * @param tagView 位置参考视图
     * @param param_option 标准参照值，用于与集合中元素比较，并作选中效果
     * @param listener 选择事件监听
     */
    public static void showSearchTypeFilter(final Context context, final View tagView, final String param_option,
                                            final OnOptionSelectedListener listener) {
        // 根据数据字典构造筛选项
        List<MerchantParamsInfo.DataBean.SearchTypesBean> dictList =
                AppCache.getInstance().getMerchantParams().getSearchTypes();
        // Reads the search-type dictionary from the same cached merchant params. It must be
        // present, as its size is read at once.
        List<OptionTypeInfo> options = new ArrayList<OptionTypeInfo>(dictList.size());
        OptionTypeInfo option;
        MerchantParamsInfo.DataBean.SearchTypesBean dict;
        for (int i = 0; i < dictList.size(); i++) {
            dict = dictList.get(i);
            // No keys get special labels. Each entry becomes one option, checked when its key
            // equals param_option.
            option = new OptionTypeInfo(dict.getKey(), dict.getValue(), dict.getDescription(),
                    TextUtils.equals(param_option, dict.getKey()));

            options.add(option);
        }

        // 显示选择框
        OptionAdapter adapter = new OptionAdapter(context, options, R.layout.popu_item_data);
        // Keep the dismiss listener after this call, which replaces popupWindow.
        showDropDownList(context, tagView, adapter, new OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                OptionTypeInfo selectedOption = (OptionTypeInfo) parent.getAdapter().getItem(position);

                if (listener != null)
                    listener.onItemSelected(position, selectedOption);
            }
        });

        // 箭头样式切换
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // tagView must be a SuperTextView here. The drawable is reset through its setLeftTvDrawableRight method
            // when the list closes.
            @Override
            public void onDismiss() {
                ((SuperTextView) tagView).setLeftTvDrawableRight(context.getResources().getDrawable(R.mipmap.down_gary));
            }
        });
    }

    /**
     * 弹出分享微信及朋友圈选择弹窗
     */
    public static CommonPopupWindow showSharePopup(final Context context, View anchorView,
                                               final View.OnClickListener clickListener) {
        // Unlike the filters, outside touches do not close this sheet. It slides up from the
        // bottom and closes through tv_close or through the returned window.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_share)
                .setBackGroundLevel(0.5f)   //背景变暗
                .setOutsideTouchable(false)
                .setAnimationStyle(R.style.AnimUp)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView share_wx = (TextView) view.findViewById(R.id.share_wx);
                        TextView share_pyq = (TextView) view.findViewById(R.id.share_pyq);
                        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);

                        // 分享微信
                        share_wx.setOnClickListener(new SingleClickListener() {
                            @Override
                            protected void onSingleClick(View v) {
                                // Both share buttons forward to the same clickListener. The caller
                                // tells them apart by the view id, and the popup stays open after
                                // a share tap. SingleClickListener filters repeated taps.
                                clickListener.onClick(v);
                            }
                        });
                        // 分享朋友圈
                        share_pyq.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                clickListener.onClick(v);
                            }
                        });
                        // 关闭窗体
                        tv_close.setOnClickListener(new SingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Dismisses whatever window popupWindow holds at the moment of the
                                // tap.
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .create();

        // Placed at the bottom of the window that anchorView belongs to, with zero offsets.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        // Returned so the caller keeps a handle and can dismiss the sheet itself.
        return popupWindow;
    }

    /**
     * @param option_selected 选中的选项
     */
    public static void showSortTypeFilter(final Context context, final View tagView, final String option_selected,
                                          final OnOptionSelectedListener listener) {
        // 根据数据字典构造筛选项
        List<MerchantParamsInfo.DataBean.SortTypesBean> dictList =
                AppCache.getInstance().getMerchantParams().getSortTypes();
        // option_selected plays the role that param_option has in the other pickers: the entry
        // whose key equals it is marked checked.
        List<OptionTypeInfo> options = new ArrayList<OptionTypeInfo>(dictList.size());
        OptionTypeInfo option;
        MerchantParamsInfo.DataBean.SortTypesBean dict;
        for (int i = 0; i < dictList.size(); i++) {
            dict = dictList.get(i);
            option = new OptionTypeInfo(dict.getKey(), dict.getValue(), dict.getDescription(),
                    TextUtils.equals(option_selected, dict.getKey()));

            options.add(option);
        }

        // 显示选择框
        OptionAdapter adapter = new OptionAdapter(context, options, R.layout.popu_item_data);
        // As in the other pickers, the dismiss listener is set after this call replaces
        // popupWindow.
        showDropDownList(context, tagView, adapter, new OnOptionItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null)
                    popupWindow.dismiss();

                OptionTypeInfo selectedOption = (OptionTypeInfo) parent.getAdapter().getItem(position);

                if (listener != null)
                    listener.onItemSelected(position, selectedOption);
            }
        });

        // 箭头样式切换
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // tagView must be a SuperTextView here. This popup resets the centre drawable
            // rather than the left one.
            @Override
            public void onDismiss() {
                ((SuperTextView) tagView).setCenterTvDrawableRight(context.getResources().getDrawable(R.mipmap.down_gary));
            }
        });
    }

    /**
     * 显示设备替换，可替换机具选择下拉框
     */
    @SuppressWarnings("deprecation")
    public static void showCanReplaceBpList(final Context context, View tagView,
                                            final List<BpInfo.DataBean.CanReplaceBpListBean> replaceBpList,
                                            final OnReplaceBpSelectedListener listener) {

        // Same window setup as showBpFilter, but it lists replaceable devices with
        // ReplaceBpAdapter and reports CanReplaceBpListBean items.
        popupWindow = new CommonPopupWindow.Builder(context)
                .setView(R.layout.popup_down)
                .setBackGroundLevel(0.5f)   //背景变暗
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.AnimDown)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        ListView lv_data = (ListView) view.findViewById(R.id.lv_data);
                        lv_data.setAdapter(new ReplaceBpAdapter(context, replaceBpList, R.layout.popu_item_data2));
                        lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // UI菜单退出
                                if (popupWindow != null)
                                    popupWindow.dismiss();
                                // 选中菜单项回调
                                BpInfo.DataBean.CanReplaceBpListBean bpInfo = (BpInfo.DataBean.CanReplaceBpListBean) parent.getAdapter().getItem(position);
                                // A null listener is allowed; the window still closes on a tap.
                                if (listener != null) {
                                    listener.onItemSelected(position, bpInfo);
                                }
                            }
                        });
                    }
                })
                .create();
        popupWindow.showAsDropDown(tagView);
    }

    public static void doNothing(int i){
    }

    /**
     * 商户类型选择器
     */
    public interface OnOptionSelectedListener {
        /**
         * Receives the chosen OptionTypeInfo and its row position from the dictionary pickers,
         * after the window has closed.
         */
        void onItemSelected(int position, OptionTypeInfo bpInfo);
    }

    /**
     * 仓库BP选择器
     */
    public interface OnBpSelectedListener {
        /**
         * Called by showBpFilter after the window closes, with the adapter item at the tapped
         * position.
         */
        void onItemSelected(int position, BpInfo.DataBean bpInfo);
    }

    /**
     * 活动选项器
     */
    public interface OnOptionItemClickListener {
        /**
         * Raw ListView click contract used by showDropDownList. Implementations get the parent
         * unchanged, so they read the item through parent.getAdapter().
         */
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * 可替换设备选择器
     */
    public interface OnReplaceBpSelectedListener {
        /**
         * Called by showCanReplaceBpList with the tapped replaceable device and its position.
         */
        void onItemSelected(int position, BpInfo.DataBean.CanReplaceBpListBean bpInfo);
    }

}
