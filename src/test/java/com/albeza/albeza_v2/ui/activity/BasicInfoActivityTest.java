/*
 * Walks the merchant basic-info screen through its refusals in order. First a name containing a
 * digit, then a 17-digit ID, then an 18-digit ID refused on the spot. Next comes an ID that the
 * validateCard call rejects, and finally one it accepts, which opens BusinessInfoAct. The ID
 * number is part of the validateCard path, so each canned reply matches one number only.
 */
package com.albeza.albeza_v2.ui.activity;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Merchant entry, basic info: a bad name or ID number is refused before the ID check is asked for; an ID the check refuses keeps the screen. */
public class BasicInfoActivityTest extends AppTestCase {

    @Test
    public void refusesBadInputThenChecksTheIdAndGoesOn() {
        BasicInfoActivity act = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        LabelEditText lawyer = act.findViewById(R.id.let_lawyer);
        LabelEditText idCard = act.findViewById(R.id.let_idCardNo);
        // Both fields are bad; the name is checked first, so its toast is the one shown.
        lawyer.setEditContent("张三1");
        idCard.setEditContent("11010119900307451");
        act.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写有效的用户名", ShadowToast.getTextOfLatestToast());
        lawyer.setEditContent("张三");
        act.findViewById(R.id.btn_next).performClick();
        idle();
        // The 17-digit ID is refused without any validateCard request.
        assertEquals("请填写有效的身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("agentApi2/merchantInfo/validateCard"));

        // A wrong check digit is refused on the spot.
        idCard.setEditContent("110101199003074515");
        idle();
        act.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写有效的身份证号", ShadowToast.getTextOfLatestToast());

        // A reply with status false keeps the screen open and shows the reply's msg as the toast.
        backend.replyData("agentApi2/merchantInfo/validateCard/110101199003077758", "{\"status\":false,\"msg\":\"身份证号码有误\"}");
        idCard.setEditContent("110101199003077758");
        act.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());

        // Only a status true reply moves on to the next screen.
        backend.replyData("agentApi2/merchantInfo/validateCard/110101199003074514", "{\"status\":true}");
        idCard.setEditContent("110101199003074514");
        act.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(BusinessInfoAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
