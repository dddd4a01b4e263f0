/*
 * Serves one poster from the stubbed backend, opens the poster screen and presses its right title
 * to save the poster. It then queries the media store for the MIME type of what was written.
 * Native graphics mode is on so that bitmaps are really decoded and compressed.
 */
package com.albeza.albeza_v2.ui.activity;

import android.Manifest;
import android.database.Cursor;
import android.provider.MediaStore;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 拓展代理: the posters load, and the one shown is saved into the album as a JPEG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowBillActTest extends AppTestCase {

    @Test
    public void savesThePosterShownToTheAlbum() {
        // Read and write storage permissions are granted before the screen opens, so the save does
        // not wait on a grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The poster URL points back at the stub server, so the image itself is also downloaded
        // from it.
        backend.replyData("agentApi2/agentInfo/selectPoster", "[{\"fileName\":\"p1.png\",\"url\":\"" + backend.url() + "p1.png\"}]");
        ShowBillAct bills = Robolectric.setupActivity(ShowBillAct.class);
        idle();

        bills.findViewById(R.id.tv_rightTitle).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        try (Cursor saved = bills.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.MIME_TYPE}, null, null, null)) {
            // Only the first row's MIME type is checked, so the saved image is expected to be the
            // first entry in the store.
            saved.moveToFirst();
            assertEquals("image/jpeg", saved.getString(0));
        }
    }
}
