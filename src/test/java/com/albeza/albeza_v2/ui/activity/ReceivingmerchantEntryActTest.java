/*
 * Exercises the receiving-merchant entry list, its failure path and the resubmission of a refused
 * entry. Each test stubs getAcqMerInfoList before building ReceivingmerchantEntryAct, which makes
 * that request during setup. The resubmission test also stubs the details path built from the
 * entry's acq_into_no and the agent number, and clicks the refused row. It then follows the
 * started intents through EditReceivingmerchantEntryActivity and EditNaturalPhotosActivity to the
 * addAcqMerInfo request, whose body it checks.
 */
package com.albeza.albeza_v2.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Receiving-merchant entries: the list shows getAcqMerInfoList's first page, with the review opinion of a refused entry, or
 * the failure of its request; a refused entry opens for resubmission with its details (a private account's new card number
 * is checked), and unchanged masked numbers are sent with the details' md5s.
 */
public class ReceivingmerchantEntryActTest extends AppTestCase {

    @Test
    public void listsTheEntries() {
        backend.replyData("agentApi2/merchantInfo/getAcqMerInfoList", "{\"list\":[{\"acq_into_no\":\"Q1\",\"merchant_name\":\"好运超市\","
                + "\"create_time\":\"2020-05-01\",\"audit_status\":2,\"audit_status_zh\":\"审核通过\"},{\"acq_into_no\":\"Q2\","
                + "\"merchant_name\":\"便民药店\",\"audit_status\":3,\"audit_status_zh\":\"审核不通过\",\"examination_opinions\":\"照片模糊\"}]}");
        ReceivingmerchantEntryAct act = Robolectric.buildActivity(ReceivingmerchantEntryAct.class).setup().get();
        // idle() lets the list request complete before its body and the adapter are read.
        idle();

        String body = backend.last("agentApi2/merchantInfo/getAcqMerInfoList").getBody().readUtf8();
        // The first load asks for page 1 with ten rows per page.
        assertTrue(body, body.contains("\"pageNo\":\"1\"") && body.contains("\"pageSize\":\"10\""));
        ListView list = act.findViewById(R.id.lv_receivingmerchantentry);
        assertEquals(2, list.getAdapter().getCount());
        // Rows are bound straight from the adapter with a null convertView, so no layout pass is
        // needed.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("好运超市", ((TextView) first.findViewById(R.id.tv_merchant_nameValue)).getText().toString());
        assertEquals("审核通过", ((TextView) first.findViewById(R.id.tv_verify_statusValue)).getText().toString());
        // The second entry, audit_status 3 with examination_opinions, shows its opinion block and
        // text.
        View refused = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("照片模糊", ((TextView) refused.findViewById(R.id.et_verify_suggestionValue)).getText().toString());
    }

    @Test
    public void aFailedLoadIsShown() {
        // The error reply's message reaches the user as a toast once idle() has run.
        backend.replyError("agentApi2/merchantInfo/getAcqMerInfoList", 500, "系统繁忙");
        Robolectric.buildActivity(ReceivingmerchantEntryAct.class).setup();
        idle();
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resubmitsARefusedEntryWithTheMd5sOfItsMaskedNumbers() {
        // A100 is set first because the details path ends with the agent number:
        // getAcqMerInfoDetails/Q2/A100.
        UserSession.getInstance().setAgentNo("A100");
        backend.replyData("agentApi2/merchantInfo/getAcqMerInfoList", "{\"list\":[{\"acq_into_no\":\"Q2\",\"merchant_name\":\"便民药店\","
                + "\"audit_status\":3,\"audit_status_zh\":\"审核不通过\",\"examination_opinions\":\"照片模糊\"}]}");
        // The details carry masked legal_person_id and bank_no values beside their md5 fields,
        // plus empty file and product lists.
        backend.replyData("agentApi2/merchantInfo/getAcqMerInfoDetails/Q2/A100", "{\"acqMerInfo\":{\"acq_into_no\":\"Q2\",\"merchant_no\":\"\","
                + "\"merchant_type\":\"1\",\"merchant_name\":\"便民药店\",\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"朝阳区\","
                + "\"address\":\"建国路11号\",\"one_scope\":\"03\",\"one_scope_name\":\"医疗健康\",\"two_scope\":\"5912\",\"two_scope_name\":\"药店\","
                + "\"legal_person\":\"王建国\",\"legal_person_id\":\"1101**********1006\",\"legal_person_id_md5\":\"5725418fe123bcffe0ecae3c84367f56\","
                + "\"id_valid_start\":\"2016-03-01\",\"id_valid_end\":\"2036-03-01\",\"account_type\":\"1\",\"bank_no\":\"6217***********0002\","
                + "\"bank_no_md5\":\"d867295acd304f67187abf9fec33ffb3\",\"account_name\":\"王建国\",\"account_bank\":\"中国建设银行\","
                + "\"account_province\":\"北京市\",\"account_city\":\"北京市\",\"account_district\":\"朝阳区\",\"bank_branch\":\"中国建设银行北京朝阳支行\","
                + "\"line_number\":\"105100000335\",\"charter_name\":\"便民药店\",\"charter_no\":\"92110105MA01CD1002\","
                + "\"charter_valid_start\":\"2018-05-01\",\"charter_valid_end\":\"2038-05-01\"},\"acqMerFileInfoList\":[],\"productList\":[]}");
        ReceivingmerchantEntryAct act = Robolectric.buildActivity(ReceivingmerchantEntryAct.class).setup().get();
        idle();
        // Clicking the refused row loads its details, and after idle() the edit form has been
        // started.
        shadowOf((ListView) act.findViewById(R.id.lv_receivingmerchantentry)).performItemClick(0);
        idle();

        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(EditReceivingmerchantEntryActivity.class.getName(), edit.getComponent().getClassName());
        EditReceivingmerchantEntryActivity form = Robolectric.buildActivity(EditReceivingmerchantEntryActivity.class, edit).setup().get();
        LabelEditText card = form.findViewById(R.id.let_bankcard_number);
        // A five-digit card number fails the bank card check: the toast shows and no activity
        // starts.
        card.setEditContent("12345");
        form.findViewById(R.id.btn_into_entry).performClick();
        assertEquals("请输入有效的银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // Putting back the masked number unchanged passes the check and starts the photo step.
        card.setEditContent("6217***********0002");
        form.findViewById(R.id.btn_into_entry).performClick();
        Intent photos = shadowOf(form).getNextStartedActivity();
        assertEquals(EditNaturalPhotosActivity.class.getName(), photos.getComponent().getClassName());
        EditNaturalPhotosActivity upload = Robolectric.buildActivity(EditNaturalPhotosActivity.class, photos).setup().get();
        // Submitting from the photo step sends addAcqMerInfo, and idle() lets the request be
        // recorded.
        upload.findViewById(R.id.btn_submit).performClick();
        idle();

        // With both numbers left masked, the body still carries the md5s from the details reply;
        // the expected text has a space after each colon, matching how the body is written.
        String body = backend.last("agentApi2/merchantInfo/addAcqMerInfo").getBody().readUtf8();
        assertTrue(body, body.contains("\"legal_person_id_md5\": \"5725418fe123bcffe0ecae3c84367f56\"")
                && body.contains("\"bank_no_md5\": \"d867295acd304f67187abf9fec33ffb3\""));
    }
}
