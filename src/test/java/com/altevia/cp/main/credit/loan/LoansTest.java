/*
 * Drives the credit and loan screens under Robolectric against the server held by StubServerRule,
 * whose JSON store the tests both read and edit. Each test logs in with the same phone number and
 * builds an activity. It then waits with idleUntil until the asynchronous replies reach the views,
 * clicks through the flow and checks the started activities, dialogs, toasts and the store's
 * credit object. Edits made through credit() before a screen is built change what that screen
 * loads, so a screen is rebuilt after each edit.
 */
package com.altevia.cp.main.credit.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.main.common.AddBillBlueWebViewActivity;
import com.altevia.cp.main.mine.authentication.AuthStepActivity;
import com.altevia.cp.main.credit.MyCreditActivity;
import com.altevia.cp.main.credit.loan.kk.CreditLoanKaKaActivity;
import com.altevia.cp.main.login.PhoneAuthenticationActivity;
import com.altevia.utils.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoansTest {
    /**
     * The rule gives each test its own server and store; credit() and the login go through it.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Returns the credit object of the store's first user. Properties added here are seen by later
     * requests, and submits write into it, which the realNameAuth, used and creditCardAuth checks
     * rely on.
     */
    private JsonObject credit() {
        return stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("credit");
    }

    /**
     * Idles the main looper so a click's posted start has run, then pops the next started intent
     * and returns its class name. Each call consumes one intent, so calls must pair one to one
     * with clicks; with nothing started, getComponent on a null intent throws.
     */
    private static String started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void myCreditShowsTheLimitAndTheLoanListOpensEachLoan() throws Exception {
        StubServerRule.logIn("13800000001");
        MyCreditActivity myCredit = Robolectric.buildActivity(MyCreditActivity.class).setup().get();
        // The limit dialog only appears once the credit reply is handled, so the test waits for it
        // instead of asserting right after setup.
        StubServerRule.idleUntil(() -> StubServerRule.shownDialogWith(R.id.tvDialogLimit) != null);
        Dialog limit = StubServerRule.shownDialogWith(R.id.tvDialogLimit);
        assertEquals("¥ 10,000", ((TextView) limit.findViewById(R.id.tvDialogLimit)).getText().toString());
        assertEquals("50 %", ((TextView) limit.findViewById(R.id.tvDialogDefeat)).getText().toString());
        // The loan button closes the dialog, and MyCredit's next started intent is the one that
        // builds the loan list below.
        limit.findViewById(R.id.btn_dialog_loan_money).performClick();
        assertFalse(limit.isShowing());
        Activity loans = Robolectric.buildActivity(LoanMoneyActivity.class, shadowOf(myCredit).getNextStartedActivity()).setup().get();
        ListView list = loans.findViewById(R.id.lv_credit_credit_card);
        // Three rows come from the loan reply, and their order matters below: row 0 opens KaKa,
        // row 1 opens DouDou, row 2 shows the complete label.
        StubServerRule.idleUntil(() -> list.getAdapter().getCount() == 3);
        // getView with a null convertView inflates a fresh row bound to position 1, and clicks on
        // it run the adapter's listeners as a shown row would.
        View douDou = list.getAdapter().getView(1, null, list);
        assertEquals("豆豆钱", ((TextView) douDou.findViewById(R.id.iv_item_loan_money_name)).getText().toString());
        douDou.findViewById(R.id.rl_item_loan_money).performClick();
        assertEquals(DDMoneyActivity.class.getName(), started(loans));
        list.getAdapter().getView(0, null, list).findViewById(R.id.rl_item_loan_money).performClick();
        assertEquals(CreditLoanKaKaActivity.class.getName(), started(loans));
        // This row's complete label is visible, and tapping it lists three items in a dialog.
        View unfinished = list.getAdapter().getView(2, null, list);
        assertEquals(View.VISIBLE, unfinished.findViewById(R.id.tvitem_loan_money_complete).getVisibility());
        unfinished.findViewById(R.id.tvitem_loan_money_complete).performClick();
        assertEquals(3, ((ListView) StubServerRule.shownDialogWith(R.id.lv_dialog).findViewById(R.id.lv_dialog)).getAdapter().getCount());
    }

    /**
     * Opens DDMoney, waits for the credit reply to show the raise-limit button, taps it and waits
     * for the task dialog. It is called again after a store edit, because an existing screen keeps
     * the state it loaded.
     */
    private Activity ddMoneyTasks() throws Exception {
        Activity screen = Robolectric.buildActivity(DDMoneyActivity.class).setup().get();
        StubServerRule.idleUntil(() -> screen.findViewById(R.id.btn_dd_upLimit).isShown());
        screen.findViewById(R.id.btn_dd_upLimit).performClick();
        StubServerRule.idleUntil(() -> StubServerRule.shownDialogWith(R.id.lv_dialog) != null);
        return screen;
    }

    @Test
    public void douDouTasksOpenTheirScreensOnceTheRealNameIsDone() throws Exception {
        StubServerRule.logIn("13800000001");
        Activity screen = ddMoneyTasks();
        ListView tasks = StubServerRule.shownDialogWith(R.id.lv_dialog).findViewById(R.id.lv_dialog);
        // Before real-name auth only the first task is enabled, and it leads to AuthStepActivity.
        assertTrue(tasks.getAdapter().isEnabled(0));
        assertFalse(tasks.getAdapter().isEnabled(1));
        tasks.performItemClick(tasks.getAdapter().getView(0, null, tasks), 0, 0);
        assertEquals(AuthStepActivity.class.getName(), started(screen));

        // With realNameAuth set to 2, the next DDMoney screen enables rows 1 to 3.
        credit().addProperty("realNameAuth", "2");
        screen = ddMoneyTasks();
        ListView next = StubServerRule.shownDialogWith(R.id.lv_dialog).findViewById(R.id.lv_dialog);
        // opened[row - 1] lines each row up with its target; for example, row 2 maps to index 1,
        // CompleteMessageActivity.
        String[] opened = {PhoneAuthenticationActivity.class.getName(), CompleteMessageActivity.class.getName(),
                AddBillBlueWebViewActivity.class.getName()};
        for (int row = 1; row <= 3; row++) {
            assertTrue(next.getAdapter().isEnabled(row));
            // Position and id are both the row, and the view comes from a fresh getView of that
            // row.
            next.performItemClick(next.getAdapter().getView(row, null, next), row, row);
            assertEquals(opened[row - 1], started(screen));
        }
    }

    @Test
    public void douDouWithdrawsOnlyWithTheAgreementTickedAndAGrantedLimit() throws Exception {
        StubServerRule.logIn("13800000001");
        Activity refused = Robolectric.buildActivity(DDMoneyActivity.class).setup().get();
        // The credit reply of a user without a limit hides the limit tip.
        StubServerRule.idleUntil(() -> refused.findViewById(R.id.tv_dd_limitTip).getVisibility() == View.GONE);
        ((CheckBox) refused.findViewById(R.id.cb_dd_prototype)).setChecked(true);
        // Even with the box ticked, apply stays disabled without a limit. performClick still runs
        // the click listener, which shows the toast instead of withdrawing.
        assertFalse(refused.findViewById(R.id.btn_dd_apply).isEnabled());
        refused.findViewById(R.id.btn_dd_apply).performClick();
        StubServerRule.idleUntil(() -> "请先完成认证获取额度".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先完成认证获取额度", ShadowToast.getTextOfLatestToast());
        // The refused attempt wrote nothing to the store, so used is absent.
        assertFalse(credit().has("used"));
        // Drains pending work from the first screen before the store is edited and a second screen
        // is built.
        shadowOf(Looper.getMainLooper()).idle();
        // All four steps marked 2 give this user a granted limit in the next credit reply.
        for (String step : new String[]{"realNameAuth", "mobileAuth", "basicInfoAuth", "zhengXinAuth"})
            credit().addProperty(step, "2");
        Activity screen = Robolectric.buildActivity(DDMoneyActivity.class).setup().get();
        // With a granted limit the reply hides the raise button (both views show until a reply).
        StubServerRule.idleUntil(() -> screen.findViewById(R.id.btn_dd_upLimit).getVisibility() == View.GONE);
        // Here the limit shows with a grouping comma and no currency prefix.
        assertEquals("10,000", ((TextView) screen.findViewById(R.id.tv_dd_limit)).getText().toString());
        // Apply stays disabled until the agreement box is ticked, and ticking it enables the
        // button.
        assertFalse(screen.findViewById(R.id.btn_dd_apply).isEnabled());
        ((CheckBox) screen.findViewById(R.id.cb_dd_prototype)).setChecked(true);
        assertTrue(screen.findViewById(R.id.btn_dd_apply).isEnabled());
        screen.findViewById(R.id.btn_dd_apply).performClick();
        StubServerRule.idleUntil(() -> "提现成功，预计2小时内到账".equals(ShadowToast.getTextOfLatestToast()));
        // The withdrawal records the whole limit as used, stored as a string without a separator.
        assertEquals("10000", credit().get("used").getAsString());
    }

    @Test
    public void creditCardAuthNeedsABankAndANumberAndShowsTheResult() throws Exception {
        StubServerRule.logIn("13800000001");
        Activity screen = Robolectric.buildActivity(CreditCardAuthActivity.class).setup().get();
        // The auth button starts disabled, with neither a bank nor a number.
        assertFalse(screen.findViewById(R.id.bt_credit_auth).isEnabled());
        // The number field is the inner et_short_input of the siv_inputBank compound view.
        EditText number = screen.findViewById(R.id.siv_inputBank).findViewById(R.id.et_short_input);
        screen.findViewById(R.id.nsv_select).performClick();
        StubServerRule.idleUntil(() -> StubServerRule.shownPicker() != null);
        AlertDialog banks = StubServerRule.shownPicker();
        // Index 1 of the bank picker is chosen and confirmed with OK; an empty number still keeps
        // the button disabled.
        StubServerRule.picker(banks.getWindow().getDecorView()).setValue(1);
        banks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        number.setText("");
        assertFalse(screen.findViewById(R.id.bt_credit_auth).isEnabled());
        // This number differs from the accepted one only in its last digit. It is refused with a
        // toast, and the screen stays open.
        number.setText("4111111111111112");
        screen.findViewById(R.id.bt_credit_auth).performClick();
        StubServerRule.idleUntil(() -> "信用卡号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        number.setText("4111111111111111");
        // Lets the text change and the earlier toast work settle before the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_credit_auth).performClick();
        // A successful auth finishes the screen, and the store then holds creditCardAuth as 2.
        StubServerRule.idleUntil(screen::isFinishing);
        assertEquals("信用卡认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", credit().get("creditCardAuth").getAsString());
    }
}
