/*
 * Static helpers that build and show dialog pickers for regions (province, city, district) and for
 * dates and times, plus date-to-text formatting. Every picker method follows the same order. It
 * reads any region data, creates a builder with a selection listener and styling, builds the view
 * as a dialog, and stretches its container and window across the bottom of the screen with a slide
 * animation. Region pickers then load their option lists, and every picker ends with show().
 * Region pickers get their lists from CityPickerData or CityDataHelper and turn the chosen wheel
 * indexes back into names through the same source. Date pickers pick their wheels with six flags
 * in year, month, day, hour, minute, second order and pass the chosen Date straight to the caller.
 */
package com.albeza.common.lib.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.albeza.common.lib.R;
import com.albeza.common.lib.bean.Cityinfo;
import com.albeza.common.lib.view.BasePickerView2;
import com.albeza.common.lib.view.OnTimeSelectListener2;
import com.albeza.common.lib.view.TimePickerView2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 选择器
 */

public final class PickerUtils {

    /**
     * Throws so that not even a reflective call can create an instance; every member is static.
     */
    private PickerUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * Shows a three-wheel province, city and district picker and reports the choice as one string
     * that CityPickerData.getFullAddress builds from the three indexes. The listener is called
     * without a null check, so a null listener throws as soon as an item is chosen.
     */
    public static void showCityPicker(Context mContext, final OnCitySelectListener listener) {
        // The lists are nested by index: cityInfoList.get(i) holds the cities of province i, and
        // counyInfoList.get(i).get(j) holds the districts of city j in that province.
        ArrayList<Cityinfo> proInfoList = CityPickerData.getProvinces(mContext);
        ArrayList<ArrayList<Cityinfo>> cityInfoList = CityPickerData.getCities(mContext);
        ArrayList<ArrayList<ArrayList<Cityinfo>>> counyInfoList = CityPickerData.getDistricts(mContext);
        // options1 to options3 are the selected positions of the three wheels, indexes into the
        // lists above. The chained settings give a black (0xFF000000) divider and centre text,
        // text size 20, and dialog mode, which is what makes getDialog below return a dialog.
        OptionsPickerView pvCityOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String addressDetail = CityPickerData.getFullAddress(options1, options2, options3);
                listener.onCitySelected(addressDetail);
            }
        }).setTitleText("城市选择")
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .isDialog(true)
                .build();
        // The window set-up runs only when the picker has a dialog; otherwise the picker is shown
        // without these layout changes.
        Dialog mDialog = pvCityOptions.getDialog();
        if (mDialog != null) {
            // The picker's container fills its dialog and sits at the bottom, with all four
            // margins set to zero so that no inset is left around it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvCityOptions.getDialogContainerLayout().setLayoutParams(params);
            // getWindow() can return null, so the window changes have their own guard inside the
            // dialog check.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // ADJUST_RESIZE makes the window resize when the soft keyboard appears rather than
                // being covered by it.
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // FILL_PARENT is the older name for MATCH_PARENT, so the window spans the screen
                // width while its height follows the picker content.
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                // Width and height are written again through the attributes and applied by
                // setAttributes together with bottom gravity, which pins the window to the lower
                // edge of the screen.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        // The data is set after the window is configured and before show() shows the picker. Lists
        // with mismatched sizes give wrong indexes in the callback.
        pvCityOptions.setPicker(proInfoList, cityInfoList, counyInfoList);
        // show() comes last, so the dialog appears with its final layout and data.
        pvCityOptions.show();
    }
    /**
     * Two-wheel variant: only provinces and cities are loaded, options3 is never read, and the
     * listener receives the province name, a hyphen, then the city name.
     */
    public static void showProvinceCityPicker(Context mContext, final OnCitySelectListener listener) {
        ArrayList<Cityinfo> proInfoList = CityPickerData.getProvinces(mContext);
        ArrayList<ArrayList<Cityinfo>> cityInfoList = CityPickerData.getCities(mContext);
        OptionsPickerView pvCityOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Names are looked up in CityPickerData by index, so they are correct only while
                // the lists given to setPicker come from the same source.
                String cityName = CityPickerData.getCityName(options1, options2);
                String proName = CityPickerData.getProvinceName(options1);
               listener.onCitySelected(proName+"-"+cityName);
            }
        }).setTitleText("城市选择")
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .isDialog(true)
                .build();
        // Same full-width bottom dialog set-up as showCityPicker.
        Dialog mDialog = pvCityOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvCityOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        // The two-argument setPicker links each city list to its province, and no third wheel is
        // shown.
        pvCityOptions.setPicker(proInfoList, cityInfoList);
        pvCityOptions.show();
    }
    /**
     * 加载省市区三级区域选择器
     *
     * @param mContext        默认传this
     */
    public static void showThreeLevelCityPicker(Context mContext, final OnAddressSelectListener listener) {
        // Unlike showCityPicker, this reports the three names separately through
        // OnAddressSelectListener instead of one joined string.
        ArrayList<Cityinfo> proInfoList = CityPickerData.getProvinces(mContext);
        ArrayList<ArrayList<Cityinfo>> cityInfoList = CityPickerData.getCities(mContext);
        ArrayList<ArrayList<ArrayList<Cityinfo>>> counyInfoList = CityPickerData.getDistricts(mContext);
        // Row spacing is multiplied by 2.3 so the rows sit further apart, and the divider is a
        // light grey 0xffeeeeee instead of black; the builder is kept in a variable so the colour
        // calls below can be made before build().
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String proName = CityPickerData.getProvinceName(options1);
                String cityName = CityPickerData.getCityName(options1, options2);
                String countyName = CityPickerData.getDistrictName(options1, options2, options3);
                listener.onAddressSelected(proName,cityName,countyName);//返回结果
            }
        }).setTitleText("城市选择")
                .setLineSpacingMultiplier(2.3F)
                .setDividerColor(0xffeeeeee)
                .setTextColorCenter(0xFF000000);
            // The two theme colours are set on the builder before the build() chain makes the picker, because
            // the built view cannot take builder settings afterwards.
            builder.setBgColor(mContext.getResources().getColor(R.color.unify_bg))
                    .setTitleBgColor(mContext.getResources().getColor(R.color.unify_bg));
         // Text size and dialog mode are added after the colours, and build() then creates the
         // view from every setting made so far.
         OptionsPickerView pvOptions = builder.setContentTextSize(20)
                .isDialog(true)
                .build();
         // Same bottom dialog set-up as the other pickers.
         Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        // Three-level lists, so each callback gets a valid index for all three wheels.
        pvOptions.setPicker(proInfoList, cityInfoList, counyInfoList);
        pvOptions.show();
    }

    /**
     * Uses CityDataHelper instead of CityPickerData. init receives the province and city passed in
     * and runs before any list is read. The lists and the address lookup in the callback both come
     * from that one helper object.
     */
    public static void showCityPickerAt(Context mContext,String strProvince,String strCity, final OnCitySelectListener listener) {
        // Declared final so that the anonymous listener below can capture it.
        final CityDataHelper cityHelper = CityDataHelper.getInstance(mContext);
        cityHelper.init(strProvince,strCity);
        ArrayList<Cityinfo> proInfoList = cityHelper.getProvinceList();
        ArrayList<ArrayList<Cityinfo>> cityInfoList = cityHelper.getCityList();
        ArrayList<ArrayList<ArrayList<Cityinfo>>> counyInfoList = cityHelper.getDistrictList();
        OptionsPickerView pvCityOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String addressResult = cityHelper.getAddress(options1, options2, options3);
               listener.onCitySelected(addressResult);

                  }
        }).setTitleText("城市选择")
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .isDialog(true)
                .build();
        // Same bottom-sheet window set-up as showCityPicker; only the data source differs.
        Dialog mDialog = pvCityOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            pvCityOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        pvCityOptions.setPicker(proInfoList, cityInfoList, counyInfoList);
        pvCityOptions.show();
    }
    /**
     * Returns the first day of the current month in the given pattern, using the device's default
     * time zone, unlike formatDate, which fixes GMT+08:00. Only the day of month changes, so a
     * pattern with time fields shows the current time of day.
     */
    public static String getFirstDayOfMonth(String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.MONTH, 0);
        ca.set(Calendar.DATE, 1);//设置为该月第一天
        return dateFormat.format(ca.getTime());
    }
    /**
     * Formats the current instant through formatDate, so the result is in GMT+08:00.
     */
    public static String formatCurrentDate(String format) {
        return formatDate(new Date(System.currentTimeMillis()), format);
    }
    /**
     * A null date gives an empty string. The time zone is fixed at GMT+08:00 whatever the device
     * setting, so one instant prints the same wall-clock time on every device. An invalid pattern
     * makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String formatDate(Date d, String format) {
        String strDate = "";
        if (d != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format,Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            strDate = dateFormat.format(d);
        }
        return strDate;
    }
    /**
     * 年-月-日  时-分-秒
     */
    public static void showFullDatePicker(Context mContext, final OnTimeSelectListener callback) {
        // All six flags are true, so the picker shows year, month, day, hour, minute and second
        // wheels. The library listener is wrapped and passes the date and view on unchanged, and a
        // null callback throws when a time is chosen.
        BasePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
               callback.onTimeSelect(date,v);
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
          .isDialog(true)
          .build();
          // Date pickers get the same full-width bottom dialog set-up as the region pickers; no
          // setPicker call is needed because the wheels come from the type flags.
          Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
          // Shown after the window set-up, as with every picker here.
          timePickerView.show();
    }
    /**
     * 年-月
     */
    public static void showYearMonthPicker(Context mContext, final OnTimeSelectListener callback) {
        // Only the first two flags are true, so just year and month wheels appear; the caller
        // still receives a whole Date and should read only its year and month.
        BasePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                callback.onTimeSelect(date,v);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .build();
        // Same bottom dialog set-up as showFullDatePicker.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        timePickerView.show();
    }
    /**
     * 年-月，并监听选择器关闭
     */
    public static void showDatePickerWithDismiss(final Context mContext, final SuperTextView stv_date_head, final OnTimeSelectListener callback,
                         final OnDismissListener dismissListener) {
        // Same year and month wheels as showYearMonthPicker, plus a dismiss hook. Neither the
        // context nor stv_date_head is used inside the picker set-up, and a null dismissListener
        // throws when the picker closes.
        BasePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                callback.onTimeSelect(date,v);
            }
       }).setType(new boolean[]{true, true, false, false, false, false})
          .isDialog(true)
          .build();
           Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
          timePickerView.show();
          // The dismiss listener is attached after show() has already shown the picker; it is called
          // with whatever object the picker passes on dismiss.
          timePickerView.setOnDismissListener(new OnDismissListener() {
              @Override
              public void onDismiss(Object object) {
                     dismissListener.onDismiss(object);
              }
          });
    }
    /**
     * 年-月-日
     */
    public static void showDatePickerWithColor(Context mContext, final OnTimeSelectListener callback) {
        // Year, month and day wheels; the builder is kept in a variable so the background and
        // title colours can be set on it before the dialog is built.
        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                callback.onTimeSelect(date,v);
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
            // Body and title bar use the same colour resource, read as a plain int from the
            // context's resources.
            builder.setBgColor(mContext.getResources().getColor(R.color.unify_bg))
                    .setTitleBgColor(mContext.getResources().getColor(R.color.unify_bg));

        // build() takes every earlier setting, including the colours, so it must stay after the
        // colour calls.
        BasePickerView  timePickerView =     builder.isDialog(true)
                                .build();
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        timePickerView.show();

    }
    /**
     * 年-月-日
     */
    public static void showCustomDatePicker(Context mContext, final OnTimeSelectListener2 listener) {
        // Built with TimePickerBuilder2 and returning a BasePickerView2; its listener hands back
        // the TimePickerView2 itself instead of a plain View, with year, month and day wheels.
        BasePickerView2 timePickerView = new TimePickerBuilder2(mContext, new OnTimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date, TimePickerView2 v) {//选中事件回调
                listener.onTimeSelect(date,v);
            }
    }).setType(new boolean[]{true, true, true, false, false, false})
            .isDialog(true)
            .build();


         // BasePickerView2 provides the same getDialog and getDialogContainerLayout calls, so the
         // same window set-up applies.
         Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
        timePickerView.show();

    }
    /**
     * 时-分-秒
     */
    public static void showTimePicker(Context mContext, final OnTimeSelectListener callback) {
        // Only the last three flags are true, so the wheels are hour, minute and second.
        BasePickerView timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                callback.onTimeSelect(date,v);
            }
        }).setType(new boolean[]{false, false, false, true, true, true})
                .isDialog(true)
                .build();
                Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM
            );
            params.leftMargin = 0;
            params.rightMargin = 0;
            params.bottomMargin = 0;
            params.topMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.FILL_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setAttributes(lp);
            }
        }
          // show() follows the window set-up, keeping the same order as the other pickers.
          timePickerView.show();
    }
    /**
     * Receives the three names separately, in province, city, district order, as read by index in
     * showThreeLevelCityPicker.
     */
    public interface OnAddressSelectListener {
        void onAddressSelected(String pro, String city, String dist);//province city district
    }
    /**
     * Receives the whole choice as one string, whose form depends on the caller: a full address
     * from showCityPicker or showCityPickerAt, or "province-city" from showProvinceCityPicker.
     */
    public interface OnCitySelectListener {
        void onCitySelected(String cityStr);
    }
}
