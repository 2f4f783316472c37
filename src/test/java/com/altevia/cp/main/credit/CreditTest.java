/*
 * Tests the credit tab and the bank card flow against the stub server. The first test opens the
 * tab, checks the news list loaded from the store, and checks that each menu entry, the dial and
 * the grid start their screens. The second goes from the bank list to a bank's card screen,
 * narrows the cards with the level and type filter popups, and applies for one, then reads the
 * application back from the store. opens and pick idle the main looper after each click, so posted
 * work runs before results are read.
 */
package com.altevia.cp.main.credit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.entities.NewsInfo;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.credit.card.HanldCreditDetailActivity;
import com.altevia.cp.main.credit.func.BankListActivity;
import com.altevia.cp.main.credit.func.BankListDataProvider;
import com.altevia.cp.main.credit.limit.CreditLimitAcitivity;
import com.altevia.cp.main.credit.loan.HuiTouZhiActivity;
import com.altevia.utils.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreditTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Clicks the view, runs pending main-thread work, and returns the class name of the next
     * started activity. It throws NullPointerException if nothing was started.
     */
    private static String opens(Activity from, int id) {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Creates the item view through the adapter's getView, so no layout is needed, and clicks with
     * it.
     */
    private static void pick(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabShowsTheStoresNewsAndEachEntryOpensItsScreen() throws Exception {
        // No logIn call is made here, so the tab is shown without a logged-in user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabCredit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView news = main.findViewById(R.id.card_news_list);
        StubServerRule.idleUntil(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0);
        assertEquals(1, news.getAdapter().getCount());
        assertEquals("信用卡提额技巧", ((NewsInfo) news.getAdapter().getItem(0)).getTitle());
        assertEquals(BankListActivity.class.getName(), opens(main, R.id.horizontal_menu_1));
        assertEquals(CreditLifeActivity.class.getName(), opens(main, R.id.horizontal_menu_6));
        assertEquals(MyCreditActivity.class.getName(), opens(main, R.id.credit_dial_view));
        assertEquals(RPTopActivity.class.getName(), opens(main, R.id.tv_credit_fragment_paiHang));
        assertEquals(CreditLimitAcitivity.class.getName(), opens(main, R.id.ll_credit_fragment_tishen));
        // Grid item 3 should start HuiTouZhiActivity.
        pick(main.findViewById(R.id.gv_credit_menu), 3);
        assertEquals(HuiTouZhiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the name of every card by creating each row through getView with no recycled view. The
     * names are therefore taken from the adapter's data, not from what is laid out.
     */
    private static List<String> cards(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.iv_hot_bank_card_name)).getText().toString());
        return names;
    }

    /**
     * Tapping a header opens a PopupWindow. The option is picked from the grid inside the latest
     * popup.
     */
    private static void filter(Activity screen, int header, int option) {
        screen.findViewById(header).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick((GridView) pop.getContentView().findViewById(R.id.gv_card_condition), option);
    }

    @Test
    public void aBanksCardsFilterByLevelAndTypeAndOneCanBeAppliedFor() throws Exception {
        StubServerRule.logIn("13800000001");
        // The bank list gets the banks array from BankListDataProvider and mode 1.
        Intent banks = new Intent(RuntimeEnvironment.getApplication(), BankListActivity.class)
                .putExtra("banks", BankListDataProvider.getBanks()).putExtra("mode", 1);
        BankListActivity list = Robolectric.buildActivity(BankListActivity.class, banks).setup().get();
        pick(list.findViewById(R.id.lv_news), 0);
        // Tapping the first bank opens its card screen, which is built from the started intent.
        Activity screen = Robolectric.buildActivity(HanldCreditDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListView cards = screen.findViewById(R.id.lv_hot_bank_detail_cards);
        StubServerRule.idleUntil(() -> cards(cards).size() == 3);
        assertEquals("[中信i白金信用卡, 中信颜卡, 中信金农卡]", cards(cards).toString());
        // Filters combine. Level option 0 leaves two cards, type option 2 then leaves one, and
        // level option 1 with that type leaves the third card.
        filter(screen, R.id.rl_hot_bank_detail_level, 0);
        StubServerRule.idleUntil(() -> cards(cards).size() == 2);
        assertEquals("[中信i白金信用卡, 中信颜卡]", cards(cards).toString());
        filter(screen, R.id.rl_hot_bank_detail_type, 2);
        StubServerRule.idleUntil(() -> cards(cards).size() == 1);
        assertEquals("[中信颜卡]", cards(cards).toString());
        filter(screen, R.id.rl_hot_bank_detail_level, 1);
        StubServerRule.idleUntil(() -> cards(cards).toString().equals("[中信金农卡]"));
        // Level 0 with type 0 leaves only the first card.
        filter(screen, R.id.rl_hot_bank_detail_level, 0);
        filter(screen, R.id.rl_hot_bank_detail_type, 0);
        StubServerRule.idleUntil(() -> cards(cards).toString().equals("[中信i白金信用卡]"));
        // The first argument is the assertion message, and the VIP text is what is compared.
        assertEquals("类型", "VIP白金会员", ((TextView) screen.findViewById(R.id.tv_hot_bank_detail_bankVIP)).getText().toString());
        View row = cards.getAdapter().getView(0, null, cards);
        // Applying through the row's button shows a toast naming the card, and the user's credit
        // record in the store lists that card under applications.
        row.findViewById(R.id.btn_hot_bank_card_apply).performClick();
        StubServerRule.idleUntil(() -> "已提交中信i白金信用卡的申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[\"中信i白金信用卡\"]", stub.server.store().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("credit").get("applications").toString());
    }
}
