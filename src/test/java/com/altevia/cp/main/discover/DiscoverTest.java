/*
 * Exercises the discover tab of MainActivity and the discount list screen against the stub
 * server's store. discoverTab logs in, switches MainActivity to the discover tab and keeps its
 * controller, so a test can pause and resume it around a city pick. discounts builds
 * DiscountActivity with the city as a HashMap under key_param. offers reads a RecyclerView's item
 * count, and the tests wait on it through idleUntil because each list fills from an asynchronous
 * reply. Pickers started for a result are built from their intents and clicked, and their results
 * are passed back with receiveResult.
 */
package com.altevia.cp.main.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.bill.add.SelectCityFixActivity;
import com.altevia.cp.main.discover.discount.AreaSelectActivity;
import com.altevia.cp.main.bill.add.SelectCityFixYouHuiActivity;
import com.altevia.cp.main.discover.discount.DiscountActivity;
import com.altevia.cp.view.SelectView;
import com.altevia.cp.main.discover.discount.DiscountDatePickerActivity;
import com.altevia.service.LocationSvc;
import com.altevia.utils.StubServerRule;
import com.amap.api.location.AMapLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set by discoverTab; the city test pauses and resumes MainActivity through it.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    private MainActivity discoverTab() throws Exception {
        StubServerRule.logIn("13800000001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_tabDiscover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Returns -1 while no adapter is attached, so a wait for a given count cannot pass on a list
     * that has not loaded.
     */
    private static int offers(Activity screen, int list) {
        RecyclerView offers = screen.findViewById(list);
        return offers.getAdapter() == null ? -1 : offers.getAdapter().getItemCount();
    }

    @Test
    public void tabShowsTheCitysContentAndChangesWithThePickedCity() throws Exception {
        MainActivity main = discoverTab();
        // The first load gives 15 offers and two news rows from the store.
        StubServerRule.idleUntil(() -> offers(main, R.id.pageView) == 15);
        assertEquals(15, offers(main, R.id.pageView));
        assertEquals(2, ((ListView) main.findViewById(R.id.news_list)).getCount());

        // JsonObject.add replaces the news array with an empty one, so the next news reply is
        // empty, which the last assertion checks.
        stub.server.store().add("news", new JsonArray());
        main.findViewById(R.id.tv_discover_city).performClick();
        // The tab is paused while the picker is up and resumed after the result, matching a real
        // return from another screen.
        controller.pause();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        SelectCityFixActivity picker = Robolectric.buildActivity(SelectCityFixActivity.class, pick.intent).setup().get();
        ListView cities = picker.findViewById(R.id.lv_news);
        // performItemClick with a null view still runs the item listener for position 1.
        cities.performItemClick(null, 1, 1);
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.resume();
        // After resume the label shows the picked city, and the page reloads to 2 offers and no
        // news.
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_discover_city)).getText().toString());
        StubServerRule.idleUntil(() -> offers(main, R.id.pageView) == 2);
        assertEquals(2, offers(main, R.id.pageView));
        assertEquals(0, ((ListView) main.findViewById(R.id.news_list)).getCount());
    }

    @Test
    public void aLocationInAnotherCityOffersTheSwitch() throws Exception {
        MainActivity main = discoverTab();
        // A service is created directly and given a location whose city differs from the shown
        // one; the tab then offers the switch in a dialog.
        LocationSvc service = Robolectric.buildService(LocationSvc.class).create().get();
        AMapLocation location = new AMapLocation("gps");
        location.setCity("北京市");
        service.onLocationChanged(location);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming shows the city name without its final character and loads that city's 2
        // offers.
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_discover_city)).getText().toString());
        StubServerRule.idleUntil(() -> offers(main, R.id.pageView) == 2);
        assertEquals(2, offers(main, R.id.pageView));
    }

    private DiscountActivity discounts() throws Exception {
        // Uses the same city string the other discount tests expect their counts from.
        return discounts("上海");
    }

    private DiscountActivity discounts(String city) throws Exception {
        StubServerRule.logIn("13800000001");
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        // The city travels in a HashMap extra under key_param.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountActivity.class).putExtra("key_param", params);
        return Robolectric.buildActivity(DiscountActivity.class, intent).setup().get();
    }

    /**
     * Clicks the radio with this id, and the screen reloads its list for that time filter.
     */
    private static void check(Activity screen, int radio) {
        screen.findViewById(radio).performClick();
    }

    @Test
    public void discountsFilterByDayAndLoadTheNextPage() throws Exception {
        DiscountActivity screen = discounts();
        check(screen, R.id.rb_time2);
        StubServerRule.idleUntil(() -> offers(screen, R.id.rv_content) == 10);
        assertEquals(10, offers(screen, R.id.rv_content));
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Measured and laid out at 480 by 800 so that the list has children and can scroll.
        // Scrolling 100000 px reaches its end, which loads the next page and raises the count from
        // 10 to 15.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        StubServerRule.idleUntil(() -> offers(screen, R.id.rv_content) == 15);
        assertEquals(15, offers(screen, R.id.rv_content));

        check(screen, R.id.rb_time1);
        // Waiting for the count to leave 15 shows that the new filter's reply has replaced the
        // paged list.
        StubServerRule.idleUntil(() -> offers(screen, R.id.rv_content) != 15);
        // getValue is 6 for Saturday and 7 for Sunday, which expect 10 offers tomorrow; any other
        // day expects 9.
        int tomorrow = LocalDate.now().plusDays(1).getDayOfWeek().getValue() >= 6 ? 10 : 9;
        assertEquals(tomorrow, offers(screen, R.id.rv_content));
    }

    @Test
    public void theFilterDialogNarrowsToTheAreaPicked() throws Exception {
        DiscountActivity screen = discounts();
        check(screen, R.id.rb_time2);
        StubServerRule.idleUntil(() -> offers(screen, R.id.rv_content) == 10);
        // title_right opens the filter dialog, and its area row starts AreaSelectActivity for a
        // result.
        screen.findViewById(R.id.title_right).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.filter_area).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        AreaSelectActivity areas = Robolectric.buildActivity(AreaSelectActivity.class, pick.intent).setup().get();
        ((ListView) areas.findViewById(R.id.lv_news)).performItemClick(null, 2, 2);
        // The area at position 2 is passed back, and confirming the filter then lists 3 offers.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.dialog_sure).performClick();
        StubServerRule.idleUntil(() -> offers(screen, R.id.rv_content) == 3);
        assertEquals(3, offers(screen, R.id.rv_content));
    }

    @Test
    public void aReplyThatDoesNotParseKeepsTheOffersShown() throws Exception {
        DiscountActivity screen = discounts();
        check(screen, R.id.rb_time2);
        StubServerRule.idleUntil(() -> offers(screen, R.id.rv_content) == 10);
        // An offer whose new-mark is no number makes the reply unreadable.
        for (JsonElement promo : stub.server.store().getAsJsonArray("promos"))
            promo.getAsJsonObject().addProperty("isNew", "新");
        check(screen, R.id.rb_time1);
        // Waits until the latest dialog has closed, the sign that the bad reply was handled; the
        // list keeps its 10 offers.
        StubServerRule.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, offers(screen, R.id.rv_content));
    }

    /** Runs the action and then the main looper until the list's rows are replaced. */
    private static void untilReplaced(Activity screen, StubServerRule.ThrowingRunnable action) throws Exception {
        // A one-element array lets the anonymous observer set a flag that the lambda then reads.
        boolean[] replaced = {false};
        ((RecyclerView) screen.findViewById(R.id.rv_content)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replaced[0] = true;
            }
        });
        action.run();
        StubServerRule.idleUntil(() -> replaced[0]);
    }

    @Test
    public void theFilterDialogKeepsTheListsCityAndItsCityRowPicksAnother() throws Exception {
        DiscountActivity screen = discounts("北京市");
        // Waits for the first load so that untilReplaced finds an adapter to observe; getAdapter
        // is null before it.
        StubServerRule.idleUntil(() -> offers(screen, R.id.rv_content) > 0);
        untilReplaced(screen, () -> check(screen, R.id.rb_time2));
        // The count under rb_time2 for this city, which confirming an unchanged filter must
        // reproduce.
        int beijing = offers(screen, R.id.rv_content);
        screen.findViewById(R.id.title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The dialog's city row shows the list's current city.
        assertEquals("北京市", ((SelectView) filter.findViewById(R.id.filter_city)).getResultView().getText().toString());
        untilReplaced(screen, () -> filter.findViewById(R.id.dialog_sure).performClick());
        assertEquals(beijing, offers(screen, R.id.rv_content));

        screen.findViewById(R.id.title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.filter_city).performClick();
        // Tapping the city row starts the city picker for a result; the test waits for its 3
        // cities before picking position 0.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        SelectCityFixYouHuiActivity picker = Robolectric.buildActivity(SelectCityFixYouHuiActivity.class, pick.intent).setup().get();
        ListView cities = picker.findViewById(R.id.lv_news);
        StubServerRule.idleUntil(() -> cities.getCount() == 3);
        assertEquals(3, cities.getCount());
        cities.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        untilReplaced(screen, () -> again.findViewById(R.id.dialog_sure).performClick());
        // The first listed city under the same filter yields 10 offers.
        assertEquals(10, offers(screen, R.id.rv_content));
    }

    @Test
    public void aPickedDateFiltersAndAPastDayCannotBePicked() throws Exception {
        DiscountActivity screen = discounts();
        // rb_time3 starts the date picker for a result instead of filtering at once.
        screen.findViewById(R.id.rb_time3).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DiscountDatePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        DiscountDatePickerActivity picker = Robolectric.buildActivity(DiscountDatePickerActivity.class, pick.intent).setup().get();
        RecyclerView days = picker.findViewById(R.id.rvNextMonth);
        // Measured 700 wide with an unspecified height so that the day cells lay out. Hidden
        // padding cells are skipped, and the first visible one is the month's first day, so the
        // radio then reads 01.
        days.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0);
        days.layout(0, 0, 700, 2000);
        View first = null;
        for (int i = 0; i < days.getChildCount() && first == null; i++)
            if (days.getChildAt(i).getVisibility() == View.VISIBLE)
                first = days.getChildAt(i);
        first.performClick();
        // Picking a valid day finishes the picker at once.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("01", ((TextView) screen.findViewById(R.id.rb_time3)).getText().toString());

        // A second picker, built without an intent, is used to check days of the current month.
        DiscountDatePickerActivity again = Robolectric.buildActivity(DiscountDatePickerActivity.class).setup().get();
        RecyclerView thisMonth = again.findViewById(R.id.rvThisMonth);
        thisMonth.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), 0);
        thisMonth.layout(0, 0, 700, 2000);
        Date day = (Date) thisMonth.getChildAt(thisMonth.getChildCount() - 1).getTag();
        // On the first of the month no earlier day exists, so the check runs only from the second
        // day on. The first visible cell is then a past day, and clicking it must leave the picker
        // open.
        if (LocalDate.now().getDayOfMonth() > 1) {
            for (int i = 0; i < thisMonth.getChildCount(); i++)
                if (thisMonth.getChildAt(i).getVisibility() == View.VISIBLE) {
                    thisMonth.getChildAt(i).performClick();
                    break;
                }
            assertFalse(again.isFinishing());
        }
    }
}
