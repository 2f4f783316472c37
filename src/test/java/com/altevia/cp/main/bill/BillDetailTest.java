/*
 * Robolectric tests that open bill detail screens against the stub server of StubServerRule, wait
 * for them to load, act through their views and menus, and then check both the views and the
 * server's stored JSON. Each test logs in with the same number and builds its screen from a
 * BillInfo parsed from a stored bill. idleUntil then polls while the screen's background requests
 * reply to the main thread. Stored bills are read from the first user's "bills" array, and tests
 * pick a bill by its index there.
 */
package com.altevia.cp.main.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.BillInfo;
import com.altevia.cp.main.bill.detail.CardDetailActivity;
import com.altevia.cp.main.bill.detail.EditCardActivity;
import com.altevia.cp.main.bill.detail.LousDetailActivity;
import com.altevia.cp.main.bill.detail.periodwater.BillWaterBeforeActivity;
import com.altevia.cp.main.mine.RecordActivity;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.StubServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BillDetailTest {
    /**
     * JUnit builds a new test object for each test, so each test has its own rule instance.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    private JsonArray storedBills() {
        return stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("bills");
    }

    private <T extends Activity> T open(Class<T> screen, int bill) throws Exception {
        // Logs in before the screen is built, because setup below already starts its requests.
        StubServerRule.logIn("13800000001");
        // Turns the stored bill into BillInfo, the type the screen reads under BILL_INFO_KEY.
        BillInfo info = JsonUtils.fromJson(storedBills().get(bill).toString(), BillInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(BillFragment.BILL_INFO_KEY, info);
        // setup() runs the screen through create, start and resume, so it is visible when this
        // returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The id must belong to a TextView or a subclass of it.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cardDetailShowsTheStoresCardInThreePagesAndDeletes() throws Exception {
        CardDetailActivity detail = open(CardDetailActivity.class, 0);
        // Replies come back through the main looper, so the test polls until the head fills in
        // instead of asserting at once.
        StubServerRule.idleUntil(() -> text(detail, R.id.tv_head_first).length() > 0);
        assertEquals("招商银行信用卡", text(detail, R.id.tv_head_first));
        assertEquals("26500.00", text(detail, R.id.tv_head_line2_value));
        ViewPager pages = detail.findViewById(R.id.vp_detail_pager);
        assertEquals(3, pages.getAdapter().getCount());
        // The list exists only once its page has been built, hence the null check inside the wait.
        StubServerRule.idleUntil(() -> detail.findViewById(R.id.lv_detail_items) != null
                && ((ListView) detail.findViewById(R.id.lv_detail_items)).getCount() == 2);
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_detail_items)).getCount());

        // The first menu item here deletes; pressing the dialog's positive button sends the
        // delete.
        menuItem(detail, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes after the delete reply, so this waits for the server too.
        StubServerRule.idleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // Four bills before the delete, three after, and the id B1001 is gone.
        assertEquals(3, storedBills().size());
        assertFalse(storedBills().toString().contains("B1001"));
    }

    @Test
    public void aRefreshWhoseSyncAsksForACodeSaysSo() throws Exception {
        CardDetailActivity detail = open(CardDetailActivity.class, 0);
        // Waits for the first load to fill the footer so the refresh doesn't overlap it.
        StubServerRule.idleUntil(() -> text(detail, R.id.tv_footer_update).length() > 0);
        detail.findViewById(R.id.iv_footer_refresh).performClick();
        // For this bill the stub's sync answers that a code is needed, and the footer shows that.
        StubServerRule.idleUntil(() -> "需要验证".equals(text(detail, R.id.tv_footer_update)));
        assertEquals("需要验证", text(detail, R.id.tv_footer_update));
    }

    @Test
    public void aCardWithoutStatementsShowsItsEmptyPage() throws Exception {
        CardDetailActivity detail = open(CardDetailActivity.class, 1);
        StubServerRule.idleUntil(() -> text(detail, R.id.tv_head_first).length() > 0);
        assertEquals("电费", text(detail, R.id.tv_head_first));
        // The empty view may not exist yet, so the wait checks for it before its visibility is
        // asserted.
        StubServerRule.idleUntil(() -> detail.findViewById(R.id.tv_detail_empty) != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_detail_empty).getVisibility());
    }

    @Test
    public void editingACardSavesItsNameAndLimit() throws Exception {
        CardDetailActivity detail = open(CardDetailActivity.class, 0);
        StubServerRule.idleUntil(() -> text(detail, R.id.tv_head_first).length() > 0);
        detail.findViewById(R.id.btn_head).performClick();
        // Robolectric only records started activities, so the editor is built here from the
        // recorded intent.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        EditCardActivity editor = Robolectric.buildActivity(EditCardActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_card_name)).setText("招行经典白");
        ((EditText) editor.findViewById(R.id.et_card_limit)).setText("50000");
        editor.findViewById(R.id.btn_card_save).performClick();
        // The editor finishes once the save reply arrives; only then is the stored baseInfo read.
        StubServerRule.idleUntil(editor::isFinishing);
        JsonObject base = storedBills().get(0).getAsJsonObject().getAsJsonObject("detail").getAsJsonObject("baseInfo");
        assertEquals("招行经典白", base.get("billName").getAsString());
        // The limit is stored as the typed text "50000".
        assertEquals("50000", base.get("totalLimit").getAsString());
    }

    @Test
    public void anotherTypesDetailShowsItsBill() throws Exception {
        LousDetailActivity detail = open(LousDetailActivity.class, 3);
        StubServerRule.idleUntil(() -> text(detail, R.id.tv_order_balance).length() > 0);
        assertEquals("待还 ¥860.00", text(detail, R.id.tv_order_balance));
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_order_bills)).getCount());
        menuItem(detail, 0);
        // The first menu item here starts PaymentHistoryActivity; the test checks the recorded
        // intent's class name without starting it.
        assertEquals(PaymentHistoryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static void menuItem(Activity detail, int item) {
        // title_right opens a PopupWindow; its child at the item index is clicked, so the order of
        // items in the menu decides what is tested.
        detail.findViewById(R.id.title_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(item).performClick();
    }

    @Test
    public void aUtilityBillsMenuOpensItsPayRecordsAndDeletesIt() throws Exception {
        BillWaterBeforeActivity detail = open(BillWaterBeforeActivity.class, 1);
        menuItem(detail, 0);
        // The records screen is built from the intent that the first menu item recorded.
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recy_history);
        StubServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Runs any main-thread work still queued before the detail screen's menu is used again.
        shadowOf(Looper.getMainLooper()).idle();
        // The second item here deletes the bill once the dialog is confirmed.
        menuItem(detail, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServerRule.idleUntil(detail::isFinishing);
        // Only the id B1002 is checked, not the number of bills left.
        assertFalse(storedBills().toString().contains("B1002"));
    }
}
