package com.albeza.albeza_v2.ui.activity;

import android.widget.RadioGroup;

import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2_sqb.R;
import com.albeza.common.lib.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Merchant entry, settlement: a stored draft reopens with its own account type, private or public, and private without one. */
public class SettleInfoActTest extends AppTestCase {

    @Test
    public void restoresTheDraftAccountType() {
        InsertMerParams.MerCardInfo card = new InsertMerParams.MerCardInfo();
        card.setAccountType("1");
        PreferenceUtils.putObject(card, "KEY_MER_CARD_INFO");
        SettleInfoAct act = Robolectric.buildActivity(SettleInfoAct.class).setup().get();
        assertEquals(R.id.rbtn_person_private, ((RadioGroup) act.findViewById(R.id.rgp_account_type)).getCheckedRadioButtonId());

        card.setAccountType("2");
        PreferenceUtils.putObject(card, "KEY_MER_CARD_INFO");
        act = Robolectric.buildActivity(SettleInfoAct.class).setup().get();
        assertEquals(R.id.rbtn_bis_public, ((RadioGroup) act.findViewById(R.id.rgp_account_type)).getCheckedRadioButtonId());

        // A draft without a type (a merchant's details without one) falls back to private.
        card.setAccountType(null);
        PreferenceUtils.putObject(card, "KEY_MER_CARD_INFO");
        act = Robolectric.buildActivity(SettleInfoAct.class).setup().get();
        assertEquals(R.id.rbtn_person_private, ((RadioGroup) act.findViewById(R.id.rgp_account_type)).getCheckedRadioButtonId());
    }
}
