/*
 * Covers adding bills: reaching AddMainActivity from the bills tab, jumping through the lettered
 * index bar to a platform and opening its import page, and filling the utility bill form until it
 * is accepted and shows up as a fifth bill. addScreen does the shared navigation and returns the
 * built add screen. Views are measured and laid out by hand so touch coordinates and child lookup
 * have real sizes. Results are checked in the started intents and in the stub server's store.
 */
package com.altevia.cp.main.bill.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.bill.add.menu.AddMainActivity;
import com.altevia.cp.main.bill.add.menu.entities.BillTypeBean;
import com.altevia.cp.main.common.AddBillBlueWebViewActivity;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.StubServerRule;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddBillTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Logs in, opens the bills tab and taps its add button: the add screen it starts. */
    private static Activity addScreen() throws Exception {
        // Idling lets the bills fragment finish its setup before its title button is looked up.
        StubServerRule.logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Looks up title_right inside the bill tab fragment's own view, so a view with the same id
        // elsewhere in the activity is not picked.
        main.getFragment(R.id.main_tabBill).getView().findViewById(R.id.title_right).performClick();
        // Other intents started by the tap are skipped until the AddMainActivity one.
        Intent started = shadowOf(main).getNextStartedActivity();
        while (!AddMainActivity.class.getName().equals(started.getComponent().getClassName()))
            started = shadowOf(main).getNextStartedActivity();
        // The add screen is built from the captured intent, so it gets whatever extras the tab put
        // on it.
        Activity add = Robolectric.buildActivity(AddMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    /**
     * Gives the view an exact 480 px width and the given exact height, then lays it out at the
     * origin.
     */
    private static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    @Test
    public void aPlatformFromTheIndexedListOpensItsImportPageWithTheToken() throws Exception {
        Activity add = addScreen();
        RecyclerView list = add.findViewById(R.id.rv_content);
        IndexBar index = add.findViewById(R.id.indexBar);
        // The chosen letter's position among the bar's index labels.
        int letter = index.getIndexes().indexOf("S");
        layOut(index, 800);
        long now = SystemClock.uptimeMillis();
        // Touch y lands in the middle of that letter's slot. For example, with an 800 px bar, 20
        // indexes and the letter at index 15, y = 15.5 × 800 / 20 = 620.
        float y = (letter + 0.5f) * index.getHeight() / index.getIndexes().size();
        // A single ACTION_DOWN at x 5 inside the bar is enough to move the list.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        // The list is laid out only 100 px tall, so child 0 is the first visible item after the
        // jump.
        layOut(list, 100);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("手机贷", ((BillTypeBean) list.getChildAt(0).getTag()).getTitle());
        assertEquals("S", ((BillTypeBean) list.getChildAt(0).getTag()).getBaseIndexTag());
        // first > 6 shows the list really scrolled rather than staying at its top.
        assertTrue(first > 6);

        list.getChildAt(0).performClick();
        Intent page = shadowOf(add).getNextStartedActivity();
        assertEquals(AddBillBlueWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The import url includes the current ApiUrls token. The length check stops the assertion
        // passing on an empty token.
        assertEquals("https://app.service.example/#/installment/login?token=" + ApiUrls.token + "&thirdparty=shoujidai",
                page.getStringExtra(AddBillBlueWebViewActivity.KEY_URL));
        assertTrue(ApiUrls.token.length() > 0);
    }

    @Test
    public void aUtilityBillNeedsEveryFieldAndThenShowsInTheBills() throws Exception {
        Activity add = addScreen();
        // The form activity is built from the intent the add screen started.
        add.findViewById(R.id.tv_add_life_bill).performClick();
        Activity form = Robolectric.buildActivity(AddLifeBillActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        LinearLayout fields = form.findViewById(R.id.ll_form);
        // Four fields are filled in order, the last left empty, so the first submit must be
        // refused with a toast.
        String[] values = {"上海", "电费", "国网上海电力", ""};
        for (int i = 0; i < values.length; i++)
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        form.findViewById(R.id.btn_form_submit).performClick();
        assertEquals("请填写户号", ShadowToast.getTextOfLatestToast());
        ((EditText) fields.getChildAt(3)).setText("8800123");
        form.findViewById(R.id.btn_form_submit).performClick();
        // The form finishing is the sign that the stub accepted the submission.
        StubServerRule.idleUntil(form::isFinishing);

        // A fresh MainActivity reloads the bills. The new bill should be the fifth row and the
        // last stored bill, with the provider name as bankName.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bills = main.findViewById(R.id.lv_content);
        StubServerRule.idleUntil(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 5);
        assertEquals("5", String.valueOf(bills.getAdapter().getItemCount()));
        assertEquals("国网上海电力", stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("bills").get(4).getAsJsonObject().get("bankName").getAsString());
    }
}
