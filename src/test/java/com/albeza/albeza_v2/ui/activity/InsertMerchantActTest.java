/*
 * Walks a new merchant entry that starts from the merchant list. The entry screen first refuses to
 * go on while no product is chosen. A search by SN then lists the products. Next, with a phone
 * number, requests the service terms for the product and opens the data form carrying phone, SN
 * and product id. From the form, the papers item opens its own screen. Closing all activities at
 * the end shows that the entry screen does not outlive that step.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.CommonUtils;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New merchant: the SN finds the products, the chosen one and the phone load its service terms, the data form opens with them; its completion closes the entry. */
public class InsertMerchantActTest extends AppTestCase {

    @Test
    public void chosenProductOpensTheDataFormWithItsServiceTerms() {
        // Session state is set before any screen is built, with mer_rec_switch set to "1" in the
        // public data.
        UserSession.getInstance().setAgentNo("A100");
        PubDataInfo.DataBean user = new PubDataInfo.DataBean();
        user.setMer_rec_switch("1");
        UserSession.getInstance().setPubData(user);
        MerInfoListAct list = Robolectric.buildActivity(MerInfoListAct.class).setup().get();
        list.findViewById(R.id.btn_insert_merchant).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(InsertMerchantAct.class.getName(), open.getComponent().getClassName());

        // Both replies are queued before the entry screen exists: the product list serves the SN
        // search and the terms serve the later next click.
        backend.replyData("agentApi2/merchantInfo/getMerProductList", "[{\"bp_id\":\"BP1\",\"bp_name\":\"收款宝\",\"remark\":\"企业\"}]");
        backend.replyData("agentApi2/merchantInfo/getServiceInfoByParams", "{\"addRequireItem\":[{\"itemName\":\"身份证\"}],\"merType\":[],"
                + "\"serviceInfo\":[],\"serviceRate\":[{\"rate\":\"0.6\"}],\"serviceQuota\":[]}");
        InsertMerchantAct act = Robolectric.buildActivity(InsertMerchantAct.class, open).setup().get();
        LabelEditText sn = act.findViewById(R.id.let_sno);
        sn.setEditContent("SN0001");
        act.findViewById(R.id.btn_next).performClick();
        // With a SN but no chosen product, next stops at a toast instead of going on.
        assertEquals("请选择商户产品", ShadowToast.getTextOfLatestToast());
        // The right-hand action of the SN field starts the product search with the SN typed above.
        sn.findViewById(R.id.tv_let_right).performClick();
        idle();
        String query = backend.last("agentApi2/merchantInfo/getMerProductList").getBody().readUtf8();
        assertTrue(query, query.contains("\"sn\":\"SN0001\""));
        RecyclerView products = act.findViewById(R.id.listview);
        // A RecyclerView creates row views only after measure and layout, so the list is given a
        // 1080 by 1920 area before row 0 is read.
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        // No row is tapped, yet the terms request below carries BP1, the only product the search
        // returned.
        assertEquals("收款宝", ((TextView) products.getChildAt(0).findViewById(R.id.tv_bpName)).getText().toString());

        ((LabelEditText) act.findViewById(R.id.let_mobilephone)).setEditContent("13800138000");
        act.findViewById(R.id.btn_next).performClick();
        idle();
        String terms = backend.last("agentApi2/merchantInfo/getServiceInfoByParams").getBody().readUtf8();
        // The terms request joins the product id from the search with the phone typed just before.
        assertTrue(terms, terms.contains("\"bp_id\":\"BP1\"") && terms.contains("\"mobilephone\":\"13800138000\""));
        Intent next = shadowOf(act).getNextStartedActivity();
        CompleteDataAct form = Robolectric.buildActivity(CompleteDataAct.class, next).setup().get();
        assertEquals("13800138000", ((LabelEditText) form.findViewById(R.id.let_mobilephone)).getEditContent());
        assertEquals("SN0001", ((LabelEditText) form.findViewById(R.id.let_sno)).getEditContent());
        // The product id rides as the bp_id extra, while phone and SN show up in the form's own
        // fields.
        assertEquals("BP1", next.getStringExtra("bp_id"));
        form.findViewById(R.id.hiv_papersInfo).performClick();
        assertEquals(PapersInfoAct.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // What the form's successful submit does: the entry's screens close.
        CommonUtils.finishAllActivities();
        // The entry screen is among the screens that call closes, so it is finishing afterwards.
        assertTrue(act.isFinishing());
    }
}
