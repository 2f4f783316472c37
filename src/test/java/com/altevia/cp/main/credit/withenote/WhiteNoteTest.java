/*
 * Walks the white-note activation from bank card to result screen. The steps are: pick a bank and
 * enter a card; then, on the second step, pick a relation, enter a contact, return a signature
 * from the agreement screen and activate. pick and input wrap the compound picker and text views
 * shared by both steps. The store's credit object confirms that the card and the signature were
 * sent. Activation finishes the screen and starts WhitNoteResultActivity, which is built from that
 * intent to check the limit and state it shows.
 */
package com.altevia.cp.main.credit.withenote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.main.credit.identity.CreditAgreementActivty;
import com.altevia.utils.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WhiteNoteTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Opens the shown step's picker and answers it with this button (OK takes its first entry). */
    private static void pick(Activity screen, int button) throws Exception {
        // The nsv_select id is looked up on the screen, so the step currently in the view tree
        // answers the click.
        screen.findViewById(R.id.nsv_select).performClick();
        StubServerRule.idleUntil(() -> StubServerRule.shownPicker() != null);
        StubServerRule.shownPicker().getButton(button).performClick();
        // Idles so the chosen entry reaches the screen before the caller checks its buttons.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Card and contact fields are each a compound view holding an et_short_input, and the outer id
     * picks which one.
     */
    private static EditText input(Activity screen, int id) {
        return screen.findViewById(id).findViewById(R.id.et_short_input);
    }

    @Test
    public void aCardAContactAndASignatureActivateTheWhiteNote() throws Exception {
        StubServerRule.logIn("13800000001");
        Activity screen = Robolectric.buildActivity(WhiteNoteActivity.class).setup().get();
        // Runs the screen's posted setup before the first picker is opened.
        shadowOf(Looper.getMainLooper()).idle();
        pick(screen, DialogInterface.BUTTON_POSITIVE);
        View next = screen.findViewById(R.id.btn_white_note_next);
        // With a bank chosen but no number typed, next is disabled.
        assertFalse(next.isEnabled());
        input(screen, R.id.siv_inputBank).setText("4111111111111112");
        next.performClick();
        // This number, differing from the accepted one in its last digit, is refused at the click
        // itself, so the toast is checked without idling.
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        input(screen, R.id.siv_inputBank).setText("4111111111111111");
        next.performClick();
        // The activate button exists only once the second step is in the view tree, so
        // findViewById returns null until the card is saved.
        StubServerRule.idleUntil(() -> screen.findViewById(R.id.btn_white_note_jiHuo) != null);
        JsonObject credit = stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("credit");
        assertEquals("4111111111111111", credit.get("whiteNoteCard").getAsString());

        // A relation picker closed without its OK chooses none.
        pick(screen, DialogInterface.BUTTON_NEGATIVE);
        input(screen, R.id.siv_inputName).setText("王芳");
        input(screen, R.id.siv_inputPhone).setText("13912345678");
        View activate = screen.findViewById(R.id.btn_white_note_jiHuo);
        // Activation needs a relation, a contact and a signature; with no relation and no
        // signature it stays disabled.
        assertFalse(activate.isEnabled());
        // Tapping the agreement row starts CreditAgreementActivty for a result.
        screen.findViewById(R.id.rl_prototype).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult sign = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CreditAgreementActivty.class.getName(), sign.intent.getComponent().getClassName());
        // Writes a 40 by 20 PNG to the cache directory; its path goes back as HandWriteImgPath
        // with RESULT_SIGNED.
        File signature = new File(screen.getCacheDir(), "sign.png");
        try (FileOutputStream out = new FileOutputStream(signature)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(sign.intent, CreditAgreementActivty.RESULT_SIGNED,
                new Intent().putExtra("HandWriteImgPath", signature.getPath()));
        // The box is ticked once the signed result is handled, and by then the store holds
        // whiteNoteSigned as true.
        StubServerRule.idleUntil(((CheckBox) screen.findViewById(R.id.cb_white_note_prototype))::isChecked);
        assertTrue(credit.get("whiteNoteSigned").getAsBoolean());
        // A signature alone does not enable activation, because the relation picker was cancelled.
        // Confirming it with OK takes the first relation and enables the button.
        assertFalse(activate.isEnabled());
        pick(screen, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activate.isEnabled());
        activate.performClick();
        // Activation finishes the screen and starts the result screen, whose intent is used to
        // build WhitNoteResultActivity.
        StubServerRule.idleUntil(screen::isFinishing);
        Intent result = shadowOf(screen).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(WhitNoteResultActivity.class, result).setup().get();
        assertEquals("额度10000元", ((TextView) shown.findViewById(R.id.tv_white_note_secril)).getText().toString());
        assertEquals("白条已激活", ((TextView) shown.findViewById(R.id.tv_white_note_reuslt)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.iv_white_note_sucess).getVisibility());
    }
}
