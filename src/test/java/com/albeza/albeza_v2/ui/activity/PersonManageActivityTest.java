/*
 * Drives the staff screen against the stubbed backend. The first page of users is served, and a
 * list row opens an edit dialog whose positive button posts an update. The title's right button
 * opens an add dialog, which posts a save only after its fields pass the check. Each step reads
 * the newest dialog and toast, so the order of the clicks matters: a later dialog or toast
 * replaces the one inspected before.
 */
package com.albeza.albeza_v2.ui.activity;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.view.LabelEditText;
import com.albeza.common.lib.view.LeftRightText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Staff management: the users are listed, one is edited and stopped, a new one is added once the phone is valid. */
public class PersonManageActivityTest extends AppTestCase {

    @Test
    public void listsEditsAndAddsUsers() {
        // Page 1 with size 10 is stubbed, so the first load has to ask for exactly that path.
        // Status 1 is the value the test later turns to 0 by unchecking the box.
        backend.replyData("agentApi2/user/queryUserList/1/10", "{\"userList\":[{\"user_id\":\"U1\",\"user_name\":\"李四\",\"mobilephone\":\"13900139000\","
                + "\"manage\":\"0\",\"manage_zh\":\"普通用户\",\"status\":\"1\",\"status_zh\":\"正常\"}]}");
        PersonManageActivity act = Robolectric.buildActivity(PersonManageActivity.class).setup().get();
        idle();
        RecyclerView rows = act.findViewById(R.id.listview);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would return null without these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("李四", ((LeftRightText) rows.getChildAt(0).findViewById(R.id.lrt_name)).getRightText());

        rows.getChildAt(0).performClick();
        // The row click shows a dialog filled in from that user, and the test reads it as the
        // newest dialog.
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("13900139000", ((LabelEditText) edit.findViewById(R.id.let_phone)).getEditContent());
        ((CheckBox) edit.findViewById(R.id.cb_status)).setChecked(false);
        // Unchecking the status box should send status "0" together with the unchanged id and
        // name.
        edit.findViewById(R.id.tv_dialog_positive).performClick();
        idle();
        // The body is read as UTF-8 text and checked by substring, so neither field order nor
        // extra fields affect the result.
        String update = backend.last("agentApi2/user/updateAgentUserInfo").getBody().readUtf8();
        assertTrue(update, update.contains("\"userId\":\"U1\"") && update.contains("\"status\":\"0\"") && update.contains("\"userName\":\"李四\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        act.findViewById(R.id.tv_rightTitle).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((LabelEditText) add.findViewById(R.id.let_name)).setEditContent("王五");
        ((LabelEditText) add.findViewById(R.id.let_phone)).setEditContent("12345");
        // A five-digit phone fails the check: a toast appears, the dialog stays open and no save
        // is recorded. assertNull shows this, since last returns null when nothing was sent.
        add.findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals("请输入姓名和正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertNull(backend.last("agentApi2/user/saveAgentUserInfo"));
        ((LabelEditText) add.findViewById(R.id.let_phone)).setEditContent("13700137000");
        // With an eleven-digit phone the same click now posts, and the new user goes out with
        // manage "0".
        add.findViewById(R.id.tv_dialog_positive).performClick();
        idle();
        String save = backend.last("agentApi2/user/saveAgentUserInfo").getBody().readUtf8();
        assertTrue(save, save.contains("\"userName\":\"王五\"") && save.contains("\"mobilephone\":\"13700137000\"") && save.contains("\"manage\":\"0\""));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }
}
