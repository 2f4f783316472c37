/*
 * Walks the app's start screens end to end against the server that StubServerRule sets up for each
 * test: the first-run intro, bank subscription, login and the main screen, plus a password reset
 * and a rejected login. The static helpers chain screens together. next reads the intent the
 * current activity started, checks its target and builds that activity from it, while login fills
 * the form, clicks and waits for the screen to finish. Server results land after a click returns,
 * so most checks first wait through StubServerRule.idleUntil.
 */
package com.altevia.cp.main.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.discover.SubscripActivity;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.cp.main.login.ResetPwdActivity;
import com.altevia.global.App;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Fails unless the next started activity is of the expected class. Building it from that same
     * intent keeps its extras, so the new screen sees what the old one passed.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void waitFor(Activity activity) throws InterruptedException {
        StubServerRule.idleUntil(activity::isFinishing);
    }

    /**
     * Use this only when the login should succeed, because it waits for the screen to finish. The
     * wrong-password test drives the form itself.
     */
    static LoginActivity login(LoginActivity login, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login);
        return login;
    }

    @Test
    public void firstRunGoesThroughIntroAndSubscriptionToLoginAndMain() throws Exception {
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.intr_viewpager);
        // Three clicks on next move the pager from its first page to index 3, the page whose close
        // button is visible.
        for (int i = 0; i < 3; i++) {
            intro.findViewById(R.id.btn_next_page).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pager.getCurrentItem());
        View close = null;
        // The pager can hold neighbouring pages' views as children, so the one visible close
        // button is searched for instead of being taken from a fixed child.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.intr_btn_close);
            if (button.getVisibility() == View.VISIBLE)
                close = button;
        }
        close.performClick();

        SubscripActivity subscrip = next(intro, SubscripActivity.class);
        ((ListView) subscrip.findViewById(R.id.lv_subscrip_banks)).setItemChecked(1, true);
        subscrip.findViewById(R.id.btn_subscrip_sure).performClick();
        assertTrue(subscrip.isFinishing());
        assertTrue(SubscripActivity.getCheckBanks().contains("建设银行"));

        // Back on the last page, close leads on to login now that the first run is done.
        close.performClick();
        LoginActivity login = login(next(intro, LoginActivity.class), "123456");
        assertTrue(App.isLogined);
        // A 36-character token shows that the token from the login reply was stored in ApiUrls.
        assertEquals(36, ApiUrls.token.length());
        MainActivity main = next(login, MainActivity.class);
        assertEquals(R.id.main_tabBill, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        // The main screen loads its ad lists after it opens, so the test waits for two home-page
        // entries before reading the credit list.
        StubServerRule.idleUntil(() -> MainActivity.adListResult.getHomePageList().size() == 2);
        assertEquals("信用生活节", MainActivity.adListResult.getCreditFaithList().get(0).getTitle());

        // The next start skips the intro: logged in, it opens main.
        IntroduceActivity again = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenLogInWithTheNewOne() throws Exception {
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.et_reset_phone)).setText("13800000001");
        String log = StubServerRule.log(() -> {
            reset.findViewById(R.id.btn_reset_code).performClick();
            StubServerRule.idleUntil(() -> ShadowToast.getLatestToast() != null);
        });
        // The stub server writes the SMS code to its log. The (?s) flag lets .* cross line breaks,
        // so the whole captured log is replaced by the six digits.
        String code = log.replaceAll("(?s).*SMS code for 13800000001: (\\d{6}).*", "$1");
        ((EditText) reset.findViewById(R.id.et_reset_code)).setText(code);
        ((EditText) reset.findViewById(R.id.et_reset_password)).setText("654321");
        reset.findViewById(R.id.btn_reset_sure).performClick();
        waitFor(reset);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The new password, not the old one, must now let the login finish.
        login(login, "654321");
        assertTrue(login.isFinishing() && App.isLogined);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A rejected login never finishes the screen, so the wait is on the toast instead of on
        // finishing.
        StubServerRule.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing() && !App.isLogined);
    }
}
