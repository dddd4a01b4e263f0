/*
 * Stores a list of one service quota under KEY_SERVICE_QUOTA and opens the quota screen, which
 * shows it as a list row. The test edits one field, presses complete, and reads the stored list
 * back to check that only the edited field changed.
 */
package com.albeza.albeza_v2.ui.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** Merchant entry, service quotas: each quota field shows and keeps its own value for the submit. */
public class ServiceQuotaActTest extends AppTestCase {

    @Test
    public void keepsTheTypedQuota() {
        ServiceInfo.DataBean.ServiceQuotaBean quota = new ServiceInfo.DataBean.ServiceQuotaBean();
        quota.setCardType("0");
        quota.setHolidaysMark("0");
        quota.setSingleCountAmount("90000");
        quota.setSingleDaycardAmount("5000");
        quota.setSingleDaycardCount("3");
        // The list is stored before the activity is built, so the screen finds it when it starts.
        PreferenceUtils.putList(new ArrayList<>(Collections.singletonList(quota)), "KEY_SERVICE_QUOTA");
        ServiceQuotaAct act = Robolectric.buildActivity(ServiceQuotaAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.listview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        EditText amount = list.getChildAt(0).findViewById(R.id.et_singleDaycardAmount);
        assertEquals("5000", amount.getText().toString());
        // Only the daily card amount changes. The count and the single amount must come back as
        // they were stored, which catches an edit landing on the wrong field.
        amount.setText("8000");
        act.findViewById(R.id.btn_complete).performClick();

        // The stored list is read back and cast to the bean type, so it must have been stored as
        // that type.
        ServiceInfo.DataBean.ServiceQuotaBean saved = (ServiceInfo.DataBean.ServiceQuotaBean) PreferenceUtils.getList("KEY_SERVICE_QUOTA").get(0);
        assertEquals("8000", saved.getSingleDaycardAmount());
        assertEquals("3", saved.getSingleDaycardCount());
        assertEquals("90000", saved.getSingleCountAmount());
    }
}
