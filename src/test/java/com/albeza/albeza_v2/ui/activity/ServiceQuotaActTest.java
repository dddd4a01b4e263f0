/*
 * Checks that values typed into the merchant-entry quota and rate screens are written back to
 * their stored lists. Each test seeds PreferenceUtils under the key the screen reads, builds the
 * activity, edits one field of a bound row, presses the screen's button and reads the list back
 * under the same key. The quota screen is a RecyclerView that is laid out before its first child
 * is read. The rate screen is a ListView whose row view is rebound to a second position, to show
 * that each edit lands on the item the view currently shows.
 */
package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Merchant entry, service quotas and rates: each quota field and each rate's single amount shows and keeps its own value. */
public class ServiceQuotaActTest extends AppTestCase {

    @Test
    public void keepsTheTypedQuota() {
        ServiceInfo.DataBean.ServiceQuotaBean quota = new ServiceInfo.DataBean.ServiceQuotaBean();
        quota.setCardType("0");
        quota.setHolidaysMark("0");
        quota.setSingleCountAmount("90000");
        quota.setSingleDaycardAmount("5000");
        quota.setSingleDaycardCount("3");
        PreferenceUtils.putList(new ArrayList<>(Collections.singletonList(quota)), "KEY_SERVICE_QUOTA");
        ServiceQuotaAct act = Robolectric.buildActivity(ServiceQuotaAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.listview);
        // RecyclerView creates children only during layout, so measure and layout come before
        // getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        EditText amount = list.getChildAt(0).findViewById(R.id.et_singleDaycardAmount);
        // The stored daily-card amount 5000 is bound into the row's field.
        assertEquals("5000", amount.getText().toString());
        amount.setText("8000");
        // Complete writes the list back; the untouched count 3 and amount 90000 stay as seeded.
        act.findViewById(R.id.btn_complete).performClick();

        ServiceInfo.DataBean.ServiceQuotaBean saved = (ServiceInfo.DataBean.ServiceQuotaBean) PreferenceUtils.getList("KEY_SERVICE_QUOTA").get(0);
        assertEquals("8000", saved.getSingleDaycardAmount());
        assertEquals("3", saved.getSingleDaycardCount());
        assertEquals("90000", saved.getSingleCountAmount());
    }

    @Test
    public void keepsTheTypedSingleAmountOfEachRate() {
        ServiceInfo.DataBean.ServiceRateBean first = new ServiceInfo.DataBean.ServiceRateBean();
        first.setRateType("1");
        first.setRate("0.6");
        first.setSingleNumAmount("3");
        ServiceInfo.DataBean.ServiceRateBean second = new ServiceInfo.DataBean.ServiceRateBean();
        second.setRateType("1");
        second.setSingleNumAmount("4");
        PreferenceUtils.putList(new ArrayList<>(Arrays.asList(first, second)), "KEY_SERVICE_RATE");
        ServiceRateAct act = Robolectric.buildActivity(ServiceRateAct.class).setup().get();
        ListView list = act.findViewById(R.id.listview);
        // Row 0 is bound with a null convertView and shows the first rate's single amount, 3.
        View row = list.getAdapter().getView(0, null, list);
        EditText amount = row.findViewById(R.id.et_amount1);
        assertEquals("3", amount.getText().toString());
        amount.setText("5");
        // The row's view, scrolled away, shows the second rate.
        list.getAdapter().getView(1, row, list);
        // With the view now bound to position 1, the typed 6 goes to the second rate, and the
        // earlier 5 stays with the first.
        amount.setText("6");
        act.findViewById(R.id.btn_next).performClick();

        List<?> saved = PreferenceUtils.getList("KEY_SERVICE_RATE");
        assertEquals("5", ((ServiceInfo.DataBean.ServiceRateBean) saved.get(0)).getSingleNumAmount());
        // The first rate's 0.6 is kept beside its new single amount.
        assertEquals("0.6", ((ServiceInfo.DataBean.ServiceRateBean) saved.get(0)).getRate());
        assertEquals("6", ((ServiceInfo.DataBean.ServiceRateBean) saved.get(1)).getSingleNumAmount());
    }
}
