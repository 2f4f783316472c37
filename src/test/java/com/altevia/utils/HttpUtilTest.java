package com.altevia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import com.altevia.utils.net.RequestCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Records the calls in order and waits, running the main looper, for onReqFinish. */
    static List<String> send(String path, Map<String, Object> params) throws InterruptedException {
        final List<String> calls = new ArrayList<>();
        ApiUrls.getClient(RuntimeEnvironment.getApplication()).request(ApiUrls.getUrl(path), params,
                new RequestCallback() {
                    public void onReqStart() { calls.add("start"); }
                    public void onSuccess(String data) { calls.add("success " + data); }
                    public void onError(String message) { calls.add("error " + message); }
                    public void onReqFinish() { calls.add("finish"); }
                });
        // idleUntil runs the main looper in 10 ms steps until finish is recorded, giving up after
        // five seconds, so a reply delivered through the looper is in calls before they are
        // returned.
        StubServerRule.idleUntil(() -> calls.contains("finish"));
        return calls;
    }

    @Test
    public void loginReplyArrivesBetweenStartAndFinish() throws Exception {
        Map<String, Object> params = ApiUrls.getBaseParams(false);
        params.put("mobileNo", "13800000001");
        params.put("password", "123456");
        List<String> calls = send("user/login", params);
        assertEquals(3, calls.size());
        assertEquals("start", calls.get(0));
        assertTrue(calls.get(1), calls.get(1).startsWith("success {\"operationResult\":true"));
        // substring(8) drops the eight characters of "success " to leave the reply's JSON, whose
        // userInfo object must echo the number sent.
        assertEquals("13800000001", JsonUtils.getValue(JsonUtils.getValue(calls.get(1).substring(8), "userInfo"), "mobileNo"));
        assertEquals("finish", calls.get(2));
    }

    @Test
    public void serverDownReachesOnError() throws Exception {
        stub.server.stop();
        List<String> calls = send("user/login", ApiUrls.getBaseParams(false));
        assertEquals("start", calls.get(0));
        assertTrue(calls.get(1), calls.get(1).startsWith("error "));
        assertEquals("finish", calls.get(2));
    }
}
