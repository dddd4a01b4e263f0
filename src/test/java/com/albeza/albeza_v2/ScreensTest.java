/*
 * Builds every Activity the manifest lists, using the extras its callers supply, and records the
 * support Fragments each one ends up holding. It then walks the compiled app classes and attaches
 * every concrete Fragment not yet seen to a bare FragmentActivity, either as a dialog or into the
 * content view. Failures are gathered rather than thrown, so one run lists every screen that fails
 * to start. The session and one backend reply are set first because screens read them while being
 * created.
 */
package com.albeza.albeza_v2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerFileInfoModel;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.albeza_v2.ui.fragment.NaturalPhotosFragment;
import com.albeza.common.lib.utils.PreferenceUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;

/**
 * Every Activity of the manifest is created with the extras its callers pass, its layout inflated
 * and its views bound; every Fragment of the app is created, in its host or on its own.
 */
public class ScreensTest extends AppTestCase {

    private static final Gson GSON = new Gson();

    @Test
    public void everyActivityAndFragmentIsCreated() throws Exception {
        // The reply below uses this agent number and ACQ1, the acqIntoNo passed to
        // MerchantEntryInfoActivity, so the detail screen's request gets an empty but well-formed
        // record.
        UserSession.getInstance().setPubData(new PubDataInfo.DataBean());
        UserSession.getInstance().setLoginToken("t");
        UserSession.getInstance().setLoggedIn(true);
        UserSession.getInstance().setAgentLevel("1");
        UserSession.getInstance().setAgentNo("A100");
        backend.replyData("agentApi2/merchantInfo/getAcqMerInfoDetails/ACQ1/A100", "{\"acqMerInfo\":{},\"acqMerFileInfoList\":[],\"productList\":[]}");
        List<String> failures = new ArrayList<>();
        Set<String> created = new TreeSet<>();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            try {
                // This screen reads a stored merchant object under KEY_MER_INFO. The object is put
                // just before building and removed right after, so no other screen sees it.
                if (info.name.endsWith(".InsertMerchantDetailAct")) {
                    PreferenceUtils.putObject(new InsertMerDetailInfo.DataBean.MerInfoBean(), "KEY_MER_INFO");
                }
                // setup() takes the activity through create, start and resume. idle() then
                // delivers results posted to the main looper, so errors from those callbacks
                // surface inside this try.
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), extras(info.name)).setup().get();
                idle();
                PreferenceUtils.remove("KEY_MER_INFO");
                if (!(activity instanceof FragmentActivity)) continue;
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    created.add(fragment.getClass().getName());
                }
            } catch (Throwable t) {
                // Throwable rather than Exception, so errors such as a failed class initialisation
                // are listed too and the loop goes on.
                failures.add(info.name + ": " + t);
            }
        }
        List<String> classes = new ArrayList<>();
        // The test's own resource path points into test-classes. Swapping that segment for classes
        // gives the compiled app classes, which collect walks from com/albeza down.
        collect(new File(getClass().getResource("/com/albeza").toURI().getPath().replace("test-classes", "classes")), "com.albeza.", classes);
        for (String name : classes) {
            Class<?> type = Class.forName(name);
            // Each Fragment is exercised once: non-Fragments, abstract classes and those already
            // created by an Activity above are skipped.
            if (!Fragment.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers()) || created.contains(name)) continue;
            try {
                FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                // NaturalPhotosFragment goes through its factory so its arguments are set. Every
                // other Fragment needs a public no-argument constructor, or newInstance throws and
                // the class is listed as a failure.
                Fragment fragment = type == NaturalPhotosFragment.class
                        ? NaturalPhotosFragment.newInstance(new ArrayList<>(), "1", "", new AcqMerDetailInfo.DataBean.AcqMerInfoBean(), "")
                        : (Fragment) type.newInstance();
                // showNow and commitNow run synchronously, so the Fragment's view exists before
                // idle() and any failure lands in this catch.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).showNow(host.getSupportFragmentManager(), null);
                } else {
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                }
                idle();
            } catch (Throwable t) {
                failures.add(name + ": " + t);
            }
        }
        assertEquals(String.join("\n", failures), Collections.emptyList(), failures);
    }

    /** The extras the screens' callers pass where a screen cannot open without them. */
    private static Intent extras(String activity) {
        Intent intent = new Intent();
        // Matches on the simple name after the last dot. For example,
        // com.albeza.x.ProfitSetActivity becomes ProfitSetActivity and gets profit_info with
        // serviceType 1; any unlisted name gets an empty Intent.
        switch (activity.substring(activity.lastIndexOf('.') + 1)) {
            case "ApplyforDetailedInfoActivity":
            case "HandleApplyForActivity":
                return intent.putExtra("record_id", "R1");
            case "MerchantEntryInfoActivity":
                return intent.putExtra("acqIntoNo", "ACQ1");
            case "CheckImageActivity":
                return intent.putExtra("NaturalPhotosInfo", new AcqMerFileInfoModel("营业执照", "1", 0));
            case "ChooseImageActivity":
                return intent.putExtra("KEY_PAPERS_FILE", GSON.fromJson("{\"itemId\":\"1\"}", ServiceInfo.DataBean.AddRequireItemBean.class));
            case "EditNaturalPhotosActivity":
                return intent.putExtra("AcqMerInfoModel", new AcqMerDetailInfo.DataBean.AcqMerInfoBean())
                        .putExtra("AcqMerFileInfoModelList", new ArrayList<AcqMerFileInfoModel>());
            case "HappyReturnSettingAct":
                return intent.putExtra("happybackdata_list", new ArrayList<>());
            case "PopupNoticeInfoDialogAct":
                return intent.putExtra("dataSerializable", new ArrayList<>(Collections.singletonList(new NoticeInfo.DataBean())));
            case "DallotListActivity":
                return intent.putExtra("selectBySyskeyInfo", new SelectBySyskeyInfo());
            case "ProfitSetActivity":
                return intent.putExtra("profit_info", GSON.fromJson("{\"serviceType\":\"1\"}", AgentShareRateInfo.class));
            default:
                return intent;
        }
    }

    /**
     * Walks directories depth-first, extending the package prefix with each folder name, and keeps
     * only names without $, so nested and anonymous classes are skipped. For example, ui/Foo.class
     * under com.albeza. becomes com.albeza.ui.Foo.
     */
    private static void collect(File dir, String pkg, List<String> out) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) collect(file, pkg + file.getName() + ".", out);
            else if (file.getName().endsWith(".class") && !file.getName().contains("$")) out.add(pkg + file.getName().replace(".class", ""));
        }
    }
}
