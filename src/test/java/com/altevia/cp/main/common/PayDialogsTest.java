/*
 * Tests two payment dialogs directly on a bare Activity, with no stub server. The confirm dialog
 * should show the amount and title, pass the chosen pay type's name to its listener, and close.
 * The mark-as-paid dialog should call its listener only for the commit button, and close in both
 * cases. Looper idles between steps let show and dismiss finish before the next action.
 */
package com.altevia.cp.main.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.PayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayDialogsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void choosingAPayMethodHandsItToTheListener() {
        // Collects every pay type name the listener receives.
        final List<String> chosen = new ArrayList<>();
        PayComfirmDialog dialog = new PayComfirmDialog(activity, new PayComfirmDialog.PayTypeListener() {
            @Override
            public void onPayTypeClick(PayComfirmDialog d, PayComfirmDialog.PayType value) {
                chosen.add(value.name);
            }
        }, new PayInfo("128.50")).setConfirmText("话费");
        dialog.show();
        assertEquals("128.50", ((TextView) dialog.findViewById(R.id.tv_tv_dialog_count)).getText().toString());
        // The text set with setConfirmText is appended after a fixed prefix in the title.
        assertEquals("确认支付话费", ((TextView) dialog.findViewById(R.id.tv_dialog_type)).getText().toString());
        ListView list = (ListView) dialog.findViewById(R.id.lv_comfirm_dialog);
        // The ListView has no children until it is measured and laid out. Item 1 is then clicked
        // with its own row view.
        list.measure(0, 0);
        list.layout(0, 0, 480, 400);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Exactly one name reached the listener, the one for item 1.
        assertEquals("[支付宝支付]", chosen.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void markAsPaidCommitsOnlyOnConfirm() {
        final List<View> commits = new ArrayList<>();
        // commits::add serves as the listener, so each commit adds the clicked view to the list.
        SetAlreadyPaidDialog cancelled = new SetAlreadyPaidDialog(activity, commits::add);
        cancelled.show();
        shadowOf(Looper.getMainLooper()).idle();
        cancelled.findViewById(R.id.tv_dialog_cancel).performClick();
        // Cancel must close the dialog without calling the listener.
        assertTrue(commits.isEmpty() && !cancelled.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        SetAlreadyPaidDialog confirmed = new SetAlreadyPaidDialog(activity, commits::add);
        confirmed.show();
        shadowOf(Looper.getMainLooper()).idle();
        confirmed.findViewById(R.id.tv_dialog_commit).performClick();
        // Commit calls the listener exactly once and closes the dialog.
        assertEquals(1, commits.size());
        assertFalse(confirmed.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
