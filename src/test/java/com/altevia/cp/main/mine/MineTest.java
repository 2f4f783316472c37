/*
 * Tests the user's own area against the stub server: the mine tab, nickname, avatar upload, the
 * stored lists, paying a record and the settings screen. Each test logs a number in through
 * StubServerRule, opens screens with Robolectric, and waits with idleUntil for server replies to
 * reach the views. storedUser reads the stub's JSON store to check what the app sent, and value
 * reads the number shown inside a counter view. The first number has two items in each list, while
 * the second has no records and no red papers.
 */
package com.altevia.cp.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.UserData;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.common.PayComfirmDialog;
import com.altevia.cp.main.common.ShowCancleBlueWebViewActivity;
import com.altevia.cp.main.common.ShowWithWebViewActivity;
import com.altevia.cp.main.lifepay.helper.LifePayHelper;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.cp.main.mine.setting.SettingActivity;
import com.altevia.global.App;
import com.altevia.utils.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    static void login(String mobileNo) throws Exception {
        StubServerRule.logIn(mobileNo);
    }

    /**
     * Reads the text of the first child inside the given container, which is where the counter
     * views keep the number they show. It fails with a cast error if that child is not a TextView.
     */
    static String value(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /**
     * Builds a new main screen on each call and switches it to the mine tab. Idling the main
     * looper puts the tab's content in place before the caller reads it.
     */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns the stub server's stored user at this index straight from its JSON, so the test sees
     * what the app saved and not what the screen shows.
     */
    JsonObject storedUser(int index) {
        return stub.server.store().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /**
     * Logged out, the tab shows the login label. After logging in, a fresh main screen is built,
     * and the test waits for the card-package count before reading the other fields.
     */
    @Test
    public void tabShowsTheUserAndTheStoresCounts() throws Exception {
        MainActivity loggedOut = mineTab();
        assertEquals("登录/注册", ((TextView) loggedOut.findViewById(R.id.tv_mine_userName)).getText().toString());
        login("13800000001");
        MainActivity main = mineTab();
        StubServerRule.idleUntil(() -> value(main, R.id.vtv_card_package).equals("2"));
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_mine_userName)).getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_mine_userID)).getText().toString());
        assertEquals("5000", value(main, R.id.vtv_white_note));
        assertEquals("2", value(main, R.id.vtv_collet));
    }

    @Test
    public void nicknameIsSavedAndShownAndAnEmptyOneSendsNothing() throws Exception {
        login("13800000001");
        // Saving with the field left empty finishes the screen at once and keeps the old nickname
        // in UserData.
        SettingNameActivity empty = Robolectric.buildActivity(SettingNameActivity.class).setup().get();
        empty.findViewById(R.id.title_right_textview).performClick();
        assertTrue(empty.isFinishing());
        assertEquals("小明", UserData.getInstance().getUserInfo().getNickName());
        // Idling runs whatever the first screen queued before the second screen is built.
        shadowOf(Looper.getMainLooper()).idle();

        SettingNameActivity name = Robolectric.buildActivity(SettingNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.edite_delete)).setText("大明");
        name.findViewById(R.id.title_right_textview).performClick();
        StubServerRule.idleUntil(name::isFinishing);
        // The new nickname must reach both the stub server's store and a newly built mine tab.
        assertEquals("大明", storedUser(0).getAsJsonObject("userInfo").get("nickName").getAsString());
        assertEquals("大明", ((TextView) mineTab().findViewById(R.id.tv_mine_userName)).getText().toString());
    }

    @Test
    public void avatarIsCroppedUploadedAndShown() throws Exception {
        login("13800000001");
        // An 800 by 600 PNG in the cache directory serves as the picked picture, so the crop has a
        // real file to read.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        center.findViewById(R.id.sv_person_icon).performClick();
        PopupWindow popup = center.getPopupWindow();
        popup.getContentView().findViewById(R.id.picture_selector_pick_picture_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's answer is fed back by hand, carrying the file's URI as the result data.
        shadowOf(center).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen does its work and sets its result during setup. Its result code and
        // intent can therefore be handed straight back to the personal center.
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        shadowOf(center).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The head path becomes an http address only once the upload reply arrives, so the test
        // waits for that.
        StubServerRule.idleUntil(() -> UserData.getInstance().getUserInfo().getHeadPath().startsWith("http"));
        String headPath = UserData.getInstance().getUserInfo().getHeadPath();
        assertEquals(headPath, storedUser(0).getAsJsonObject("userInfo").get("headPath").getAsString());
        // Downloading the stored address returns a 512 by 512 picture, so the 800 by 600 input was
        // cut and scaled to that square before upload.
        try (InputStream served = new URL(headPath).openStream()) {
            Bitmap head = BitmapFactory.decodeStream(served);
            assertEquals(512, head.getWidth());
            assertEquals(512, head.getHeight());
        }
    }

    @Test
    public void cropErrorIsShownNotUploaded() throws Exception {
        login("13800000001");
        PersonalCenterActivity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // A file that does not exist makes the crop screen fail during setup with result code 96.
        center.startCropActivity(Uri.fromFile(new File("/no/such/picture.png")));
        ShadowActivity.IntentForResult crop = shadowOf(center).getNextStartedActivityForResult();
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        assertEquals(96, shadowOf(cropper).getResultCode());
        // Handing back that failure must show a toast and leave the head path unset, with nothing
        // uploaded.
        shadowOf(center).receiveResult(crop.intent, 96, shadowOf(cropper).getResultIntent());
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
        assertEquals("", UserData.getInstance().getUserInfo().getHeadPath());
    }

    @Test
    public void listsShowTheStoresItemsOrTheEmptyView() throws Exception {
        login("13800000001");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView collections = collect.findViewById(R.id.recy_cllect);
        // Each list fills only after the stub server replies, so the test waits for two items in
        // the adapter or list.
        StubServerRule.idleUntil(() -> collections.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, collect.findViewById(R.id.rl_noView).getVisibility());

        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecyclerView records = record.findViewById(R.id.recy_history);
        StubServerRule.idleUntil(() -> records.getAdapter().getItemCount() == 2);

        RedPaperActivity red = Robolectric.buildActivity(RedPaperActivity.class).setup().get();
        ListView papers = red.findViewById(R.id.lv_mine_red_paper);
        StubServerRule.idleUntil(() -> papers.getCount() == 2);

        // The second number has no records and no red papers, so both screens switch to their
        // empty views and the record list is hidden.
        login("13800000002");
        RecordActivity noRecord = Robolectric.buildActivity(RecordActivity.class).setup().get();
        StubServerRule.idleUntil(() -> noRecord.findViewById(R.id.rl_noView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noRecord.findViewById(R.id.recy_history).getVisibility());
        RedPaperActivity noPaper = Robolectric.buildActivity(RedPaperActivity.class).setup().get();
        StubServerRule.idleUntil(() -> noPaper.findViewById(R.id.ll_nopaper).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noPaper.findViewById(R.id.ll_nopaper).getVisibility());
    }

    @Test
    public void aRecordIsPaidThroughTheChosenMethod() throws Exception {
        login("13800000001");
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecyclerView records = record.findViewById(R.id.recy_history);
        StubServerRule.idleUntil(() -> records.getAdapter().getItemCount() == 2);
        // A measure spec of 0 is unspecified. Measuring and laying out by hand makes the rows
        // exist as children, so the first row's pay button can be clicked.
        records.measure(0, 0);
        records.layout(0, 0, 480, 800);
        records.getChildAt(0).findViewById(R.id.tv_record_pay).performClick();
        PayComfirmDialog dialog = (PayComfirmDialog) ShadowDialog.getLatestDialog();
        ListView methods = (ListView) dialog.findViewById(R.id.lv_comfirm_dialog);
        methods.measure(0, 0);
        methods.layout(0, 0, 480, 400);
        // Clicking the first payment method must open the web page for a result with the pay
        // request code. The page content names that method and the record's amount.
        methods.performItemClick(methods.getChildAt(0), 0, 0);
        StubServerRule.idleUntil(() -> shadowOf(record).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult page = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(ShowCancleBlueWebViewActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals(LifePayHelper.REQUEST_PAY, page.requestCode);
        assertTrue(page.intent.getStringExtra(ShowWithWebViewActivity.KEY_STRING_CONTENT).contains("微信支付"));
        assertTrue(page.intent.getStringExtra(ShowWithWebViewActivity.KEY_STRING_CONTENT).contains("电费 ¥120.00"));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        login("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_setting_tuichu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logging out finishes settings, clears the login flag and opens the login screen. A new
        // mine tab then shows the logged-out label again.
        assertTrue(settings.isFinishing() && !App.isLogined);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录/注册", ((TextView) mineTab().findViewById(R.id.tv_mine_userName)).getText().toString());
    }

    @Test
    public void contactUsOpensTheCommunityWithTheUsersNumberOverHttps() throws Exception {
        login("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.sv_setting_lianxi).performClick();
        // The community address carries the logged-in number as the phone parameter and uses
        // https.
        assertEquals("https://bbs.ledger.example/portal.php?mod=list&catid=1&os=mobile&phone=13800000001",
                shadowOf(settings).getNextStartedActivity().getStringExtra(ShowWithWebViewActivity.KEY_URL));
    }

    @Test
    public void theReminderSwitchTurnsTheDiscoverTabsRemindersOffAndOn() throws Exception {
        login("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The first click turns reminders off. A main screen built afterwards reads the setting,
        // so a new one is made for each check.
        settings.findViewById(R.id.sv_setting_tixing).performClick();
        MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
        off.findViewById(R.id.main_tabDiscover).performClick();
        // The discover page fills after the server replies, so the test waits for its list to have
        // items before reading the reminder row's visibility.
        StubServerRule.idleUntil(() -> off.findViewById(R.id.pageView) != null
                && ((RecyclerView) off.findViewById(R.id.pageView)).getAdapter() != null
                && ((RecyclerView) off.findViewById(R.id.pageView)).getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, off.findViewById(R.id.ll_item_remind).getVisibility());

        // A second click turns reminders back on, and the row is visible again on a freshly built
        // main screen.
        settings.findViewById(R.id.sv_setting_tixing).performClick();
        MainActivity on = Robolectric.buildActivity(MainActivity.class).setup().get();
        on.findViewById(R.id.main_tabDiscover).performClick();
        StubServerRule.idleUntil(() -> on.findViewById(R.id.ll_item_remind) != null
                && on.findViewById(R.id.ll_item_remind).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, on.findViewById(R.id.ll_item_remind).getVisibility());
    }
}
