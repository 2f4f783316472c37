/*
 * Drives payments for life-pay orders and trades. payOrder and payTrade build request parameters
 * and show a dialog to choose a pay type. Picking one sends the request, and a reply carrying
 * payHtml opens that HTML in a web view for result 223, started from the fragment if one was
 * given. The public pay(reply) handles a reply obtained elsewhere: it opens the page when there is
 * one, and otherwise posts the finish callback with the reply's orderId.
 */
package com.altevia.cp.main.lifepay.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.altevia.cp.entities.NetBankPay;
import com.altevia.cp.entities.PayInfo;
import com.altevia.cp.main.common.PayComfirmDialog;
import com.altevia.cp.main.common.ShowCancleBlueWebViewActivity;
import com.altevia.cp.main.common.ShowWithWebViewActivity;
import com.altevia.utils.ApiUrls;
import com.altevia.utils.DialogUtils;
import com.altevia.utils.HttpUtil;
import com.altevia.utils.JsonUtils;
import com.altevia.utils.net.BaseRequestCallback;

import java.util.List;
import java.util.Map;

/**
 * Pays a life-pay order or a white-note trade: the user picks WeChat or Alipay, the server starts
 * the payment, and its bank page opens for result 223.
 */
public class LifePayHelper {
    /**
     * The same request code is used whether the page is started from the fragment or the activity.
     */
    public static final int REQUEST_PAY = 223;
    private final Activity activity;
    /**
     * This may be null. When set, the result goes to the fragment's onActivityResult instead of
     * the activity's.
     */
    private final Fragment fragment;
    private FinishCallback finishCallback;

    /** Told the order that was paid, when the payment needed no bank page. */
    public interface FinishCallback {
        void finish(String orderId);
    }

    public LifePayHelper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public LifePayHelper(Fragment fragment) {
        // The activity is taken from the fragment now, so the fragment must already be attached.
        this(fragment.getActivity(), fragment);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Goes on with a payment the server has started (its reply): to the bank page when there is
     * one, else it is done and the finish callback is told, after the caller has set it.
     */
    public void pay(String reply) {
        // Only the presence of payHtml decides the path; the operation-result flag is not checked
        // here.
        NetBankPay pay = JsonUtils.fromJson(reply, NetBankPay.class);
        if (pay != null && pay.getPayHtml() != null) {
            openPayPage(pay);
            return;
        }
        // The orderId is read from the raw reply and may be absent.
        final String orderId = JsonUtils.getValue(reply, "orderId");
        // Posting to the main looper defers the callback even on the main thread. It is read when
        // the post runs, so a callback set just after pay still fires.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (finishCallback != null)
                    finishCallback.finish(orderId);
            }
        });
    }

    private void openPayPage(NetBankPay pay) {
        // The page is shown from the HTML string itself, titled 支付.
        Intent intent = new Intent(activity, ShowCancleBlueWebViewActivity.class)
                .putExtra(ShowWithWebViewActivity.KEY_TITLE, "支付")
                .putExtra(ShowWithWebViewActivity.KEY_STRING_CONTENT, pay.getPayHtml());
        // Starting through the fragment when there is one routes the result back to it.
        if (fragment != null)
            fragment.startActivityForResult(intent, REQUEST_PAY);
        else
            activity.startActivityForResult(intent, REQUEST_PAY);
    }

    /**
     * Order payments go to baitiao/use/boluomeSign with the order id and channel.
     */
    public void payOrder(String memo, String desc, String orderId, String money, String channel, String redEnvelopeJson) {
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        params.put("orderId", orderId);
        params.put("channel", channel);
        pay(memo, money, "baitiao/use/boluomeSign", params, redEnvelopeJson);
    }

    /**
     * Trade payments go to baitiao/use/recharge with the trade id.
     */
    public void payTrade(String memo, String desc, String tradeId, String money, String redEnvelopeJson) {
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        params.put("tradeId", tradeId);
        pay(memo, money, "baitiao/use/recharge", params, redEnvelopeJson);
    }

    private void pay(String memo, String money, final String path, final Map<String, Object> params, String redEnvelopeJson) {
        params.put("money", money);
        // Only the first red envelope is used, by its "id" key. For example, [{"id":7},{"id":9}]
        // sends redEnvelopeId 7, and a null or empty list sends none.
        List<Map> envelopes = redEnvelopeJson == null ? null : JsonUtils.fromJsonList(redEnvelopeJson, Map.class);
        if (envelopes != null && !envelopes.isEmpty())
            params.put("redEnvelopeId", envelopes.get(0).get("id"));
        // Nothing is sent until a pay type is picked. The dialog shows the amount and uses the
        // memo as its confirm text.
        new PayComfirmDialog(activity, new PayComfirmDialog.PayTypeListener() {
            @Override
            public void onPayTypeClick(PayComfirmDialog dialog, PayComfirmDialog.PayType value) {
                // The shared params map is changed in place, so picking again only overwrites
                // payType.
                params.put("payType", value.name);
                new HttpUtil(activity).request(ApiUrls.getUrl(path), params, new BaseRequestCallback(activity) {
                    @Override
                    public void onSuccess(String result) {
                        NetBankPay pay = JsonUtils.fromJson(result, NetBankPay.class);
                        // Here a successful reply without payHtml counts as a failure, so the
                        // finish callback never runs on this path.
                        if (pay == null || !pay.isOperationResult() || pay.getPayHtml() == null) {
                            DialogUtils.showMessage(activity, pay == null ? "支付失败" : pay.getDisplayInfo());
                            return;
                        }
                        openPayPage(pay);
                    }
                }, true);
            }
        }, new PayInfo(money)).setConfirmText(memo).show();
    }
}
