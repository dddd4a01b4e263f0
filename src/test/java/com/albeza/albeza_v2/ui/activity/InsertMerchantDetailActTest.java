/*
 * Opens a merchant entry's detail from the entry list and checks the header, the basic data fields
 * and the service rate page. Both replies are queued first. The list reply gives the single row to
 * tap. The detail reply fills the basic data and the rates, while the phone and SN shown come from
 * the tapped row, since the detail reply's merInfo holds neither.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Merchant entry detail: a tapped entry opens its phone, SN, basic data and service rates. */
public class InsertMerchantDetailActTest extends AppTestCase {

    @Test
    public void tappedEntryShowsItsDetail() {
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        backend.replyData("agentApi2/merchantInfo/getMerchantInfoList", "{\"list\":[{\"merchant_no\":\"M001\",\"bp_id\":\"BP1\",\"sn\":\"SN0001\","
                + "\"mobilephone\":\"13800138000\",\"status\":\"3\"}]}");
        backend.replyData("agentApi2/merchantInfo/queryMerItemDetails", "{\"merInfo\":{\"merchantName\":\"好运超市\",\"lawyer\":\"张三\",\"idCardNo\":\"110101199003074514\"},"
                + "\"merServiceRateList\":[{\"service_name\":\"POS刷卡\",\"card_type\":\"1\",\"holidays_mark\":\"0\",\"rate_type\":\"1\",\"rate\":\"0.6\"}],"
                + "\"merServiceQuotaList\":[],\"photoRequireItemList\":[{\"mri_id\":\"1\"}],\"prayerRequireItemList\":[{\"mri_id\":\"2\",\"content\":\"张三\"}]}");
        MerInfoListAct list = Robolectric.buildActivity(MerInfoListAct.class).setup().get();
        idle();
        // The list must be measured and laid out before row 0 exists as a child view that can be
        // clicked.
        RecyclerView rows = list.findViewById(R.id.listview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        idle();

        Intent open = shadowOf(list).getNextStartedActivity();
        InsertMerchantDetailAct act = Robolectric.buildActivity(InsertMerchantDetailAct.class, open).setup().get();
        // The detail reply has no phone or SN, so these values can only have come from the list
        // row behind the intent.
        assertEquals("13800138000", ((LeftRightText) act.findViewById(R.id.lrt_phone)).getRightText());
        assertEquals("SN0001", ((LeftRightText) act.findViewById(R.id.lrt_sn)).getRightText());
        // The merchant name and account name come from merchantName and lawyer in the detail
        // reply's merInfo.
        assertEquals("好运超市", ((LabelEditText) act.findViewById(R.id.let_merName)).getEditContent());
        assertEquals("张三", ((LabelEditText) act.findViewById(R.id.let_account_name)).getEditContent());
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Fragment index 1 is taken as the page behind pager item 1; its list needs its own
        // measure and layout before rows exist.
        RecyclerView rates = act.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        rates.measure(0, 0);
        rates.layout(0, 0, 1080, 1920);
        // The first rate row shows the service name of the reply's only rate entry.
        assertEquals("POS刷卡", ((LeftRightText) rates.getChildAt(0).findViewById(R.id.lrt_name)).getRightText());
    }
}
