/*
 * Drives the bills tab of MainActivity under Robolectric against a stub server, checking totals,
 * the empty state, detail and advert navigation, mark-as-paid, repayment choices and bill sync
 * with verification codes. Most tests log a number in through StubServerRule, build MainActivity
 * and wait until the RecyclerView adapter holds the expected row count before touching any row.
 * Row lookups re-measure and re-lay the list first, so getChildAt returns views bound to the
 * latest data. storedBill reads the stub server's JSON store to prove an action reached the
 * server, not only the screen. The dialog helpers act on whatever ShadowDialog reports as the
 * latest dialog, so each must run right after the click that opens it.
 */
package com.altevia.cp.main.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.BaseOrder;
import com.altevia.cp.entities.PhoneDetail;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.bill.add.menu.AddMainActivity;
import com.altevia.cp.main.bill.detail.CardDetailActivity;
import com.altevia.cp.main.common.BlueWithShareWebViewActivity;
import com.altevia.cp.main.common.ShowCancleBlueWebViewActivity;
import com.altevia.cp.main.lifepay.PhonePayActivity;
import com.altevia.utils.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * The rule's server field gives access to the stub's JSON store, which storedBill reads.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set only by openBillsTab, so row and the tests that read main or bills need it to have run
     * first.
     */
    private MainActivity main;
    private RecyclerView bills;

    /**
     * Logs in, builds MainActivity and waits until the adapter exists and reports exactly rows
     * items. It then measures at exactly 480 px wide and lays the list out 2000 px tall so its
     * children are attached. A raw 0 height spec means UNSPECIFIED mode with size 0.
     */
    private void openBillsTab(String mobileNo, int rows) throws Exception {
        StubServerRule.logIn(mobileNo);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        bills = main.findViewById(R.id.lv_content);
        // The null check comes first because the adapter is set only after the tab's data arrives,
        // and getItemCount on a null adapter would throw.
        StubServerRule.idleUntil(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == rows);
        bills.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        bills.layout(0, 0, 480, 2000);
    }

    /**
     * Re-measures and re-lays the list before each lookup, because data changes such as a bill
     * marked paid reach the child views only on a layout pass. position is an index among attached
     * children, which matches the adapter position while the list sits at its top.
     */
    private View row(int position, int id) {
        bills.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        bills.layout(0, 0, 480, 2000);
        return bills.getChildAt(position).findViewById(id);
    }

    /**
     * Depth-first search that returns the first ListView in a view tree, or null when there is
     * none. Used to find the list inside a dialog's decor view.
     */
    static ListView listIn(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Returns bill number index of the first user in the stub store. Tests poll it to see
     * server-side state change after a UI action.
     */
    private JsonObject storedBill(int index) {
        return stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("bills").get(index).getAsJsonObject();
    }

    /**
     * Clicks the positive button of the most recent dialog. The cast throws ClassCastException if
     * that dialog is not an AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Clicks every item in the latest AlertDialog's list whose toString equals label. If nothing
     * matches, nothing happens, so a renamed label shows up as a later failed assertion rather
     * than here.
     */
    private static void choose(String label) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (label.equals(items.getAdapter().getItem(i).toString()))
                items.performItemClick(null, i, i);
    }

    @Test
    public void overviewShowsTheStoresTotalsAndBillsAndOpensADetailByType() throws Exception {
        openBillsTab("13800000001", 4);
        // The header's first child shows the total as grouped text with two decimals.
        assertEquals("4,538.00", ((TextView) ((ViewGroup) main.findViewById(R.id.bhv_bill)).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_bill_all).getVisibility());
        // Any other intents started by the click are skipped until the CardDetailActivity one. If
        // it never comes, getNextStartedActivity returns null and the loop throws
        // NullPointerException.
        bills.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        while (!CardDetailActivity.class.getName().equals(detail.getComponent().getClassName()))
            detail = shadowOf(main).getNextStartedActivity();
        // The detail screen gets the tapped bill as a serializable BaseOrder under
        // BillFragment.BILL_INFO_KEY.
        assertEquals("B1001", ((BaseOrder) detail.getSerializableExtra(BillFragment.BILL_INFO_KEY)).getOrderId());

        main.findViewById(R.id.bhv_max_free).performClick();
        // The dialog opened by the max-free header has its list found by walking the decor view,
        // and that list should hold two entries.
        assertEquals(2, listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getCount());
    }

    @Test
    public void withoutBillsTheEmptyLayoutShows() throws Exception {
        // openBillsTab is not used because its wait needs a row count. This wait instead needs the
        // empty layout to be visible and the total text to be empty.
        StubServerRule.logIn("13800000002");
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServerRule.idleUntil(() -> empty.findViewById(R.id.layout_bill_null).getVisibility() == View.VISIBLE
                && ((TextView) ((ViewGroup) empty.findViewById(R.id.bhv_bill)).getChildAt(0)).length() == 0);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_bill_null).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.layout_bill_all).getVisibility());
        // The add button in the empty layout should start AddMainActivity.
        empty.findViewById(R.id.btn_add_bill).performClick();
        assertEquals(AddMainActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardTappedRightAfterTheStartOpensItsAdvert() throws Exception {
        // The pager's first page is clicked straight after setup, with no extra idling, and must
        // already start the web page activity.
        openBillsTab("13800000001", 4);
        ((ViewGroup) main.findViewById(R.id.viewPager)).getChildAt(0).performClick();
        Intent advert = shadowOf(main).getNextStartedActivity();
        assertEquals(BlueWithShareWebViewActivity.class.getName(), advert.getComponent().getClassName());
    }

    @Test
    public void markAsPaidAfterConfirming() throws Exception {
        openBillsTab("13800000001", 4);
        // Mark-as-paid goes through a confirm dialog. The test first waits for the store to record
        // billStatus "1", then waits separately for the rebound row to hide the button, because
        // the list refresh follows the server reply.
        row(0, R.id.btn_set_paid).performClick();
        confirm();
        StubServerRule.idleUntil(() -> "1".equals(storedBill(0).get("billStatus").getAsString()));
        assertEquals("1", storedBill(0).get("billStatus").getAsString());
        StubServerRule.idleUntil(() -> row(0, R.id.btn_set_paid).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(0, R.id.btn_set_paid).getVisibility());
    }

    @Test
    public void repayByTypeGoesWhereTheChoiceSays() throws Exception {
        openBillsTab("13800000001", 4);
        row(0, R.id.btn_right_pay).performClick();
        // This choice leads to a web page whose url carries a token query parameter. Earlier
        // intents are skipped until that one.
        choose("银行卡还款");
        Intent bank = shadowOf(main).getNextStartedActivity();
        while (!ShowCancleBlueWebViewActivity.class.getName().equals(bank.getComponent().getClassName()))
            bank = shadowOf(main).getNextStartedActivity();
        assertTrue(bank.getStringExtra("string_url").contains("fuyouPay?token="));

        // Runs pending main-thread tasks left from the previous flow so the next click acts on a
        // settled list.
        shadowOf(Looper.getMainLooper()).idle();
        row(2, R.id.btn_right_recharge).performClick();
        confirm();
        // peekNextStartedActivity does not consume the intent, so the wait leaves it for the
        // getNextStartedActivity call after it.
        StubServerRule.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent phone = shadowOf(main).getNextStartedActivity();
        assertEquals(PhonePayActivity.class.getName(), phone.getComponent().getClassName());
        // The phone pay screen gets a PhoneDetail under the extra key "4", and its balance must
        // match the stub's value for this bill.
        assertEquals("12.50", ((PhoneDetail) phone.getSerializableExtra("4")).getBalance());

        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 pays with the chosen option plus a confirmation. The stub then records billStatus
        // "1" on the second stored bill.
        row(1, R.id.btn_right_jiaoFei).performClick();
        choose("白条代付");
        confirm();
        StubServerRule.idleUntil(() -> "1".equals(storedBill(1).get("billStatus").getAsString()));
        assertEquals("1", storedBill(1).get("billStatus").getAsString());
    }

    @Test
    public void syncAsksForTheCodeItsSourceWantsThenUpdatesTheBill() throws Exception {
        openBillsTab("13800000001", 4);
        // The first sync of row 0 ends in a verification-needed status. Tapping again opens a
        // picture-code dialog, found by its image view id, whose bitmap should be 100 px wide.
        row(0, R.id.tv_update_status).performClick();
        StubServerRule.idleUntil(() -> ((TextView) row(0, R.id.tv_update_status)).getText().toString().startsWith("需要验证"));
        shadowOf(Looper.getMainLooper()).idle();
        row(0, R.id.tv_update_status).performClick();
        Dialog pictureCode = StubServerRule.shownDialogWith(R.id.iv_graph_verify);
        assertEquals(100, ((BitmapDrawable) ((ImageView) pictureCode.findViewById(R.id.iv_graph_verify)).getDrawable()).getBitmap().getWidth());
        // The picture-code dialog is closed so it no longer stands as the latest dialog for the
        // later lookups.
        pictureCode.findViewById(R.id.dialog_close).performClick();

        // Row 3 needs a typed code. StubServerRule.log returns the log text produced while the
        // lambda runs, and the code is read from that text.
        String log = StubServerRule.log(() -> {
            row(3, R.id.tv_update_status).performClick();
            StubServerRule.idleUntil(() -> ((TextView) row(3, R.id.tv_update_status)).getText().toString().startsWith("需要验证"));
        });
        assertEquals("需要验证，点击输入验证码", ((TextView) row(3, R.id.tv_update_status)).getText().toString());
        // Keeps the four digits after the sync-code marker. If no line matches, replaceAll returns
        // the whole log unchanged, and the later wait fails.
        String code = log.replaceAll("(?s).*sync code for task \\S+: (\\d{4}).*", "$1");
        shadowOf(Looper.getMainLooper()).idle();
        row(3, R.id.tv_update_status).performClick();
        // The latest dialog is the code entry dialog opened by the click just before.
        Dialog verify = ShadowDialog.getLatestDialog();
        ((EditText) verify.findViewById(R.id.et_sms)).setText(code);
        verify.findViewById(R.id.tv_dialog_sure).performClick();
        // Waits for both the store's updateMsg and the row text, because the server change lands
        // before the list rebinds.
        StubServerRule.idleUntil(() -> "刚刚更新".equals(storedBill(3).get("updateMsg").getAsString())
                && ((TextView) row(3, R.id.tv_update_status)).getText().toString().startsWith("刚刚更新"));
        assertEquals("刚刚更新 同步", ((TextView) row(3, R.id.tv_update_status)).getText().toString());
    }
}
