package com.albeza.albeza_v2.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receiving-merchant entries: the list shows getAcqMerInfoList's first page, with the review opinion of a refused entry. */
public class ReceivingmerchantEntryActTest extends AppTestCase {

    @Test
    public void listsTheEntries() {
        backend.replyData("agentApi2/merchantInfo/getAcqMerInfoList", "{\"list\":[{\"acq_into_no\":\"Q1\",\"merchant_name\":\"好运超市\","
                + "\"create_time\":\"2020-05-01\",\"audit_status\":2,\"audit_status_zh\":\"审核通过\"},{\"acq_into_no\":\"Q2\","
                + "\"merchant_name\":\"便民药店\",\"audit_status\":3,\"audit_status_zh\":\"审核不通过\",\"examination_opinions\":\"照片模糊\"}]}");
        ReceivingmerchantEntryAct act = Robolectric.buildActivity(ReceivingmerchantEntryAct.class).setup().get();
        idle();

        String body = backend.last("agentApi2/merchantInfo/getAcqMerInfoList").getBody().readUtf8();
        assertTrue(body, body.contains("\"pageNo\":\"1\"") && body.contains("\"pageSize\":\"10\""));
        ListView list = act.findViewById(R.id.lv_receivingmerchantentry);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("好运超市", ((TextView) first.findViewById(R.id.tv_merchant_nameValue)).getText().toString());
        assertEquals("审核通过", ((TextView) first.findViewById(R.id.tv_verify_statusValue)).getText().toString());
        View refused = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("照片模糊", ((TextView) refused.findViewById(R.id.et_verify_suggestionValue)).getText().toString());
    }
}
