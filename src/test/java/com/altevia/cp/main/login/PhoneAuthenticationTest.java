/*
 * Tests the phone-number authentication screen against the stub server. open logs the number in
 * and starts the screen with a request to return to main. It then waits for the picture-code area
 * and returns the captured server log so the code can be read out of it. submit types the service
 * password and picture code into the activity that open stored in the screen field, so open must
 * run first. A correct pair leads to an SMS dialog, whose code also comes from the log.
 */
package com.altevia.cp.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.altevia.cp.R;
import com.altevia.utils.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneAuthenticationTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private PhoneAuthenticationActivity screen;

    private String open(String mobileNo) throws Exception {
        StubServerRule.logIn(mobileNo);
        return StubServerRule.log(() -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneAuthenticationActivity.class).putExtra(PhoneAuthenticationActivity.KEY_RETURN, PhoneAuthenticationActivity.RETURN_TYPE_MAIN);
            screen = Robolectric.buildActivity(PhoneAuthenticationActivity.class, intent).setup().get();
            StubServerRule.idleUntil(() -> screen.findViewById(R.id.rl_graph_verify).isShown());
        });
    }

    private void submit(String password, String pictureCode) {
        ((EditText) screen.findViewById(R.id.authentication_et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.authentication_et_graph)).setText(pictureCode);
        screen.findViewById(R.id.authentication_btn_calculate).performClick();
    }

    @Test
    public void theRightCodesAuthenticateTheNumberAndGoOn() throws Exception {
        String log = open("13800000001");
        assertEquals("13800000001", ((EditText) screen.findViewById(R.id.authentication_et_phone)).getText().toString());
        // The picture code is four digits in the server log, and the regex replaces the whole log
        // with them.
        String pictureCode = log.replaceAll("(?s).*picture code for 13800000001: (\\d{4}).*", "$1");
        String smsLog = StubServerRule.log(() -> {
            submit("123456", pictureCode);
            StubServerRule.idleUntil(() -> StubServerRule.shownDialogWith(R.id.et_sms) != null);
        });
        String smsCode = smsLog.replaceAll("(?s).*carrier SMS code for 13800000001: (\\d{6}).*", "$1");
        Dialog verify = StubServerRule.shownDialogWith(R.id.et_sms);
        ((EditText) verify.findViewById(R.id.et_sms)).setText(smsCode);
        verify.findViewById(R.id.tv_dialog_sure).performClick();
        StubServerRule.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Other activities may have been started before the one that shows the authentication
        // time, so earlier intents are skipped until it appears.
        while (!AuthenticationTimeActivity.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(screen).getNextStartedActivity();
        // The return type handed to this screen must be passed on to the next one.
        assertEquals(PhoneAuthenticationActivity.RETURN_TYPE_MAIN, next.getIntExtra(PhoneAuthenticationActivity.KEY_RETURN, PhoneAuthenticationActivity.RETURN_TYPE_BACK));
        // The first stored user's credit record now marks mobile authentication with the value 2.
        assertEquals("2", stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("credit").get("mobileAuth").getAsString());
    }

    @Test
    public void aWrongPictureCodeOrServicePasswordShowsTheServersMessage() throws Exception {
        open("13800000001");
        submit("123456", "wrong");
        StubServerRule.idleUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());

        // Opening again with a second number replaces the screen field. This number's picture code
        // is right, but the stub server refuses the service password 123456 for it.
        String log = open("13800000002");
        submit("123456", log.replaceAll("(?s).*picture code for 13800000002: (\\d{4}).*", "$1"));
        StubServerRule.idleUntil(() -> "服务密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("服务密码错误", ShadowToast.getTextOfLatestToast());
    }
}
