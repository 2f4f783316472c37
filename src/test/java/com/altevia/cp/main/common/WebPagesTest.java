/*
 * Tests the web-view activities built on ShowWithWebViewActivity. It covers title, url and
 * JavaScript bridge setup, back and close handling, routing after an import-success url, bridge
 * methods that open tabs, log in or share files, PDF download and share, click recording, sharing,
 * and reloading for a picked city. open builds any such activity from title, url and return-type
 * extras. web exposes the Robolectric shadow of its WebView, so tests can read loaded urls, the
 * registered bridge and the WebViewClient. Effects outside the page are checked in the stub
 * server's store or in ShareAction.SHARED.
 */
package com.altevia.cp.main.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.altevia.cp.R;
import com.altevia.cp.main.MainActivity;
import com.altevia.cp.main.bill.add.SelectCityFixYouHuiActivity;
import com.altevia.cp.main.login.LoginActivity;
import com.altevia.cp.share.view.ShareTypeWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.altevia.utils.StubServerRule;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Builds and sets up the activity from the title, url and return-type extras.
     */
    static <T extends ShowWithWebViewActivity> T open(Class<T> cls, String title, String url, int returnType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra(ShowWithWebViewActivity.KEY_TITLE, title).putExtra(ShowWithWebViewActivity.KEY_URL, url)
                .putExtra(ShowWithWebViewActivity.KEY_RETURN, returnType);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static ShadowWebView web(ShowWithWebViewActivity page) {
        // The page's webView wrapper hands out its view through getView(), which is cast to
        // WebView to get its shadow.
        return shadowOf((WebView) page.webView.getView());
    }

    @Test
    public void pageShowsItsTitleAndUrlAndItsBridgeAndBackCloses() {
        ShowWithWebViewActivity page = open(ShowWithWebViewActivity.class, "帮助", "http://127.0.0.1/help", ShowWithWebViewActivity.RETURN_TYPE_BACK);
        assertEquals("帮助", ((TextView) page.findViewById(R.id.title_middle_textview)).getText().toString());
        assertEquals("http://127.0.0.1/help", web(page).getLastLoadedUrl());
        // The JavaScript interface registered as local_obj is the activity itself.
        assertSame(page, web(page).getJavascriptInterface("local_obj"));
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // This page is given string content instead of a url, which it loads with
        // loadDataWithBaseURL.
        Intent html = new Intent(RuntimeEnvironment.getApplication(), ShowCancleBlueWebViewActivity.class)
                .putExtra(ShowWithWebViewActivity.KEY_STRING_CONTENT, "<p>还款</p>");
        ShowCancleBlueWebViewActivity cancel = Robolectric.buildActivity(ShowCancleBlueWebViewActivity.class, html).setup().get();
        assertEquals("<p>还款</p>", web(cancel).getLastLoadDataWithBaseURL().data);
        assertEquals("卡管家", ((TextView) cancel.findViewById(R.id.title_middle_textview)).getText().toString());
        // The right title text closes this page.
        cancel.findViewById(R.id.title_right_textview).performClick();
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void importSuccessRoutesByReturnType() {
        AddBillBlueWebViewActivity back = open(AddBillBlueWebViewActivity.class, "社保", "http://127.0.0.1/import", ShowWithWebViewActivity.RETURN_TYPE_BACK);
        // Calling shouldOverrideUrlLoading directly simulates the page navigating to the
        // import-success url.
        web(back).getWebViewClient().shouldOverrideUrlLoading((WebView) back.webView.getView(),
                "http://127.0.0.1/importBillSuccess");
        assertTrue(back.isFinishing());

        AddBillBlueWebViewActivity main = open(AddBillBlueWebViewActivity.class, "社保", "http://127.0.0.1/import", ShowWithWebViewActivity.RETURN_TYPE_MAIN);
        web(main).getWebViewClient().shouldOverrideUrlLoading((WebView) main.webView.getView(),
                "http://127.0.0.1/importBillSuccess");
        // With RETURN_TYPE_MAIN, import success starts MainActivity with GOTO 2 instead of only
        // finishing.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("GOTO", -1));
    }

    @Test
    public void bridgeCallsReachTheirHandlers() {
        ShowBlueWebViewActivity page = open(ShowBlueWebViewActivity.class, "代还", "http://127.0.0.1/pay", ShowWithWebViewActivity.RETURN_TYPE_BACK);
        // openNewTab starts ShowCancleBlueWebViewActivity with the given url.
        page.openNewTab("详情", "http://127.0.0.1/detail");
        Intent tab = shadowOf(page).getNextStartedActivity();
        assertEquals(ShowCancleBlueWebViewActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("http://127.0.0.1/detail", tab.getStringExtra(ShowWithWebViewActivity.KEY_URL));
        // No logIn call comes before this, and h5ToAddBill starts LoginActivity for a result.
        page.h5ToAddBill();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());

        AddBillBlueWebViewActivity add = open(AddBillBlueWebViewActivity.class, "社保", "http://127.0.0.1/import", ShowWithWebViewActivity.RETURN_TYPE_BACK);
        // A .doc file url is rejected with a toast.
        add.shareFileToWX("http://127.0.0.1/files/bill.doc");
        assertEquals("分享文件路径错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPdfFromAPageIsDownloadedAndShared() throws Exception {
        AddBillBlueWebViewActivity add = open(AddBillBlueWebViewActivity.class, "社保", "http://127.0.0.1/import", ShowWithWebViewActivity.RETURN_TYPE_BACK);
        // The share count is taken first, so later growth proves a new share happened.
        int shares = ShareAction.SHARED.size();
        // The file url is built from the api.url system property.
        add.shareFileToWX(System.getProperty("api.url") + "files/bill-B1001.pdf");
        // The host's part: the download service the app starts is created and handed the start.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Start flags 0 and start id 1 are passed to the created service.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
        StubServerRule.idleUntil(() -> ShareAction.SHARED.size() > shares);
        // The newest share should name the downloaded file and point at its saved copy.
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals("bill-B1001.pdf", shared.title);
        // ISO-8859-1 maps every byte to one char, so the PDF's raw text can be searched for the
        // bill line.
        assertTrue(new String(Files.readAllBytes(shared.file.toPath()), "ISO-8859-1").contains("(Bill B1001  amount 3500.00"));
    }

    @Test
    public void cardApplicationPageRecordsTheClick() throws Exception {
        open(BanKaWebViewActivity.class, "办卡", "http://127.0.0.1/apply", ShowWithWebViewActivity.RETURN_TYPE_BACK);
        // Opening the page is enough to record a click. has("clicks") is checked first because the
        // array does not exist until the first click.
        StubServerRule.idleUntil(() -> stub.server.store().has("clicks")
                && stub.server.store().getAsJsonArray("clicks").size() > 0);
        assertEquals("http://127.0.0.1/apply",
                stub.server.store().getAsJsonArray("clicks").get(0).getAsJsonObject().get("clickUrl").getAsString());
    }

    @Test
    public void sharePageSharesItsTitleAndUrl() {
        ShareActivActivity page = open(ShareActivActivity.class, "极速贷款", "http://127.0.0.1/rapidLoan", ShowWithWebViewActivity.RETURN_TYPE_BACK);
        // The right title button opens a ShareTypeWindow dialog. Its content's first child holds
        // the platform buttons, and child 1 shares to WeChat.
        page.findViewById(R.id.title_right).performClick();
        ShareTypeWindow window = (ShareTypeWindow) ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) window.findViewById(android.R.id.content);
        row = (ViewGroup) row.getChildAt(0);
        row.getChildAt(1).performClick();
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals("极速贷款", shared.title);
        assertEquals("http://127.0.0.1/rapidLoan", shared.targetUrl);
        // Choosing a platform also closes the window.
        assertFalse(window.isShowing());
    }

    @Test
    public void offerPageReloadsForTheCityPicked() throws Exception {
        // The params map goes in as a serializable extra, and the page builds its url from the
        // base url plus these as query parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("speNo", "P1001");
        params.put("city", "北京");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivieActivity.class)
                .putExtra(ShowWithWebViewActivity.KEY_TITLE, "周末美食").putExtra("key_base_url", "http://127.0.0.1/promo").putExtra("key_param", params);
        ActivieActivity page = Robolectric.buildActivity(ActivieActivity.class, intent).setup().get();
        // The first load carries the city from the params.
        assertTrue(web(page).getLastLoadedUrl().matches("http://127.0.0.1/promo\\?.*city=北京.*"));
        page.findViewById(R.id.title_right_textview).performClick();
        // The city picker is built from the captured for-result intent. Once its list holds three
        // cities, the third is picked and its result is handed back to the page.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        SelectCityFixYouHuiActivity picker = Robolectric.buildActivity(SelectCityFixYouHuiActivity.class, pick.intent).setup().get();
        ListView cities = (ListView) picker.findViewById(R.id.lv_news);
        StubServerRule.idleUntil(() -> cities.getCount() == 3);
        cities.performItemClick(null, 2, 2);
        shadowOf(page).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The result reloads the page with the new city and shows that city on the right title
        // text.
        assertTrue(web(page).getLastLoadedUrl().contains("city=杭州"));
        assertEquals("杭州", ((TextView) page.findViewById(R.id.title_right_textview)).getText().toString());
    }
}
