/*
 * Covers settlement cards in two tests. The card list loads bank info and the bound cards.
 * Unbinding through the confirm dialog sends the card's id, and the empty reload that follows
 * leaves the list empty. The title button then starts the binding screen for a result. The binding
 * test fills the personal fields, looks up the bank from the card number, picks an area in a
 * dialog and picks a branch through SelectBankActivity. It then checks that the save request
 * carries every value gathered along the way.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settlement cards: the bound cards are listed, the last one unbound leaves an empty list, the add button opens the binding, which sends the entered fields. */
public class MySettleCardActTest extends AppTestCase {

    @Test
    public void listsCardsUnbindsTheLastAndOpensTheBinding() {
        PubDataInfo.DataBean pub = new PubDataInfo.DataBean();
        pub.setAgent_safe_phone("13800138000");
        // The safe phone in public data is set before the list screen is built.
        UserSession.getInstance().setPubData(pub);
        backend.replyData("agentApi2/settleCard/getBankInfoList", "{\"bankInfoList\":[{\"bankCode\":\"ICBC\"}]}");
        backend.replyData("agentApi2/settleCard/getSettlementCardList", "[{\"id\":\"9\",\"bank_name\":\"工商银行\",\"account_name\":\"张三\","
                + "\"account_no\":\"6222****1234\",\"bank_code\":\"ICBC\",\"status\":\"1\",\"cardType\":\"DEBIT\"}]");
        MySettleCardAct cards = Robolectric.buildActivity(MySettleCardAct.class).setup().get();
        idle();
        RecyclerView list = cards.findViewById(R.id.listView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row text joins the account name and the masked account number as name(number).
        assertEquals("张三(6222****1234)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_accountInfo)).getText().toString());
        // The single card, with status "1", is labelled as the default settlement card.
        assertEquals("默认结算卡", ((TextView) list.getChildAt(0).findViewById(R.id.tv_default)).getText().toString());

        // These replies are queued before the unbind, so the removal succeeds and the reload that
        // follows gets an empty array.
        backend.replyData("agentApi2/settleCard/removeSettleCard", "{\"message\":\"解绑成功\"}");
        backend.replyData("agentApi2/settleCard/getSettlementCardList", "[]");
        list.getChildAt(0).findViewById(R.id.btn_unbind).performClick();
        // The unbind request only goes out after the dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        idle();
        // The card's id 9 from the list reply is sent as cardId.
        assertTrue(backend.last("agentApi2/settleCard/removeSettleCard").getBody().readUtf8().contains("\"cardId\":\"9\""));
        // The adapter's count drops to zero from the empty reload, not from removing the row
        // locally.
        assertEquals(0, list.getAdapter().getItemCount());

        cards.findViewById(R.id.tv_rightTitle).performClick();
        idle();
        // The title button starts BindNewSettleCardAct for a result.
        assertEquals(BindNewSettleCardAct.class.getName(), shadowOf(cards).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void bindsANewCardWithTheEnteredFields() {
        BindNewSettleCardAct bind = Robolectric.buildActivity(BindNewSettleCardAct.class).setup().get();
        // The check path ends with the exact card number typed below, so this reply matches only
        // that number.
        backend.replyData("agentApi2/merchantInfo/checkSettleAccountNo/6222020200112233445", "{\"bankName\":\"工商银行\"}");
        backend.replyData("agentApi2/merchantInfo/getBankAndCnap", "{\"status\":true,\"objectMap\":[{\"bank_name\":\"工商银行深圳分行\",\"cnaps_no\":\"102584000002\"}]}");
        ((LabelEditText) bind.findViewById(R.id.let_name)).setEditContent("李四");
        ((LabelEditText) bind.findViewById(R.id.let_id_number)).setEditContent("110101199003077758");
        ((LabelEditText) bind.findViewById(R.id.let_card_no)).setEditContent("6222020200112233445");
        ((LabelEditText) bind.findViewById(R.id.let_open_phone)).setEditContent("13900139000");
        // Tapping the open bank item looks up the bank from the card number; the save body later
        // carries the bank name from this reply.
        bind.findViewById(R.id.hiv_open_bank).performClick();
        idle();
        bind.findViewById(R.id.hiv_open_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        bind.findViewById(R.id.let_open_zh).performClick();
        idle();
        // The branch screen is started for a result, and this one intent is used both to build it
        // and to deliver its result back.
        Intent branchIntent = shadowOf(bind).getNextStartedActivityForResult().intent;
        SelectBankActivity branches = Robolectric.buildActivity(SelectBankActivity.class, branchIntent).setup().get();
        // Row 0 is the only branch in the getBankAndCnap reply, which supplies the subBank and
        // cnapsNo values checked below.
        shadowOf((ListView) branches.findViewById(R.id.lv_select_branch)).performItemClick(0);
        // The branch result is delivered with 100 as the result code.
        shadowOf(bind).receiveResult(branchIntent, 100, shadowOf(branches).getResultIntent());
        ((LabelEditText) bind.findViewById(R.id.let_smsCode)).setEditContent("666666");
        bind.findViewById(R.id.btn_confirm).performClick();
        idle();

        String body = backend.last("agentApi2/settleCard/saveAgentSettleCard").getBody().readUtf8();
        // accountType is expected as 2 without being entered; the other values trace back to the
        // typed fields, the bank lookup and the branch pick, and each failing check prints the
        // whole body.
        for (String field : new String[]{"\"accountType\":\"2\"", "\"accountName\":\"李四\"", "\"idCardNo\":\"110101199003077758\"",
                "\"accountNo\":\"6222020200112233445\"", "\"mobilephone\":\"13900139000\"", "\"bankName\":\"工商银行\"",
                "\"subBank\":\"工商银行深圳分行\"", "\"cnapsNo\":\"102584000002\"", "\"verifyCode\":\"666666\""}) {
            assertTrue(body, body.contains(field));
        }
        // This asserts only that accountProvince is present and not an empty string.
        assertTrue(body, body.contains("\"accountProvince\":\"") && !body.contains("\"accountProvince\":\"\""));
        // A successful save finishes the binding screen.
        assertTrue(bind.isFinishing());
    }
}
