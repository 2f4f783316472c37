package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's backend server, which can't be had. A plain HTTP server on 127.0.0.1
 * that answers the REST paths the app calls (form POSTs, flat JSON replies with operationResult
 * and displayInfo) from an in-memory store seeded from data.json beside this file, and changes
 * the store on writes. Start: java -cp target/classes:gson.jar server.StubServer [port]; the app
 * is pointed at it with -Dapi.url=http://127.0.0.1:PORT/.
 */
public class StubServer {
    final JsonObject store;
    final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    /** Login tokens and the mobile number each belongs to. */
    private final Map<String, String> tokens = new HashMap<>();
    /** SMS codes sent, by mobile number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** Uploaded avatars, by the path they are served under. */
    private final Map<String, byte[]> heads = new HashMap<>();
    private HttpServer http;

    public StubServer(String dataFile) throws IOException {
        store = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("user/login", this::login);
        routes.put("sms/send", this::sendSms);
        routes.put("user/setPwd", this::setPassword);
        routes.put("bill/adList", this::adList);
        routes.put("click/clikcUrl", this::recordClick);
        routes.put("spe/activity/queryCityByPromoNo", this::promoCities);
        routes.put("creditManual/queryList", this::news);
        routes.put("my/init", this::myInit);
        routes.put("user/updateNickName", this::updateNickName);
        routes.put("user/updateHead", this::updateHead);
        routes.put("credit/bankInfoList", params -> userList(params, "cards", "creditCards"));
        routes.put("my/collections", params -> userList(params, "collections", "creditCards"));
        routes.put("redEnvelope/queryList", params -> userList(params, "redPapers", "redPaperInfos"));
        routes.put("bill/baitiao/queryRecord", params -> userList(params, "records", "baitiao"));
        routes.put("points/pointList", params -> userList(params, "points", "data"));
        routes.put("redEnvelope/queryUsableRedEnvelop", this::usableRedPapers);
        routes.put("baitiao/use/boluomeSign", params -> startPayment(params, "orderId"));
        routes.put("baitiao/use/recharge", params -> startPayment(params, "tradeId"));
        routes.put("user/save/userComments", this::saveComment);
        BillRoutes.register(this);
        CreditRoutes.register(this);
        DiscoverRoutes.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = new StubServer(System.getProperty("stub.data", "stubs/server/data.json"));
        server.start(port);
        System.out.println("[stub] listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Starts on the port (0: any free one). */
    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        byte[] reply;
        int status = 200;
        byte[] statement = path.matches("files/bill-[^/]+\\.pdf") ? BillRoutes.statement(this, path.substring(11, path.length() - 4)) : null;
        if (heads.containsKey(path)) {
            reply = heads.get(path);
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else if (statement != null) {
            reply = statement;
            exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        } else if (route == null) {
            status = 404;
            reply = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
            synchronized (this) {
                reply = new Gson().toJson(route.apply(params)).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static JsonObject result(boolean ok, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("operationResult", ok);
        reply.addProperty("displayInfo", message);
        return reply;
    }

    JsonObject user(String mobileNo) {
        for (JsonElement user : store.getAsJsonArray("users"))
            if (user.getAsJsonObject().getAsJsonObject("userInfo").get("mobileNo").getAsString().equals(mobileNo))
                return user.getAsJsonObject();
        return null;
    }

    /** The user a request's token belongs to, or null. */
    JsonObject caller(Map<String, String> params) {
        String mobileNo = tokens.get(params.get("token"));
        return mobileNo == null ? null : user(mobileNo);
    }

    private JsonObject login(Map<String, String> params) {
        JsonObject user = user(params.get("mobileNo"));
        if (user == null || !user.get("password").getAsString().equals(params.get("password")))
            return result(false, "手机号或密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, params.get("mobileNo"));
        JsonObject reply = result(true, "登录成功");
        reply.addProperty("token", token);
        reply.add("userInfo", user.get("userInfo"));
        return reply;
    }

    private JsonObject sendSms(Map<String, String> params) {
        String mobileNo = params.get("mobileNo");
        if (user(mobileNo) == null)
            return result(false, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobileNo, code);
        System.out.println("[stub] SMS code for " + mobileNo + ": " + code);
        return result(true, "验证码已发送");
    }

    private JsonObject setPassword(Map<String, String> params) {
        String mobileNo = params.get("mobileNo");
        JsonObject user = user(mobileNo);
        String code = smsCodes.get(mobileNo);
        if (user == null || code == null || !code.equals(params.get("smsCode")))
            return result(false, "验证码错误");
        String password = params.get("password");
        if (password == null || password.length() < 6)
            return result(false, "密码至少6位");
        user.addProperty("password", password);
        smsCodes.remove(mobileNo);
        return result(true, "密码已重置");
    }

    /** The store's adverts, each under its place's list (homePageList, creditFaithList). */
    private JsonObject adList(Map<String, String> params) {
        JsonObject reply = result(true, "");
        for (JsonElement advert : store.getAsJsonArray("adverts")) {
            String list = advert.getAsJsonObject().get("place").getAsString() + "List";
            if (!reply.has(list))
                reply.add(list, new JsonArray());
            reply.getAsJsonArray(list).add(advert);
        }
        return reply;
    }

    /** Records a click on a card-application page. */
    private JsonObject recordClick(Map<String, String> params) {
        if (!store.has("clicks"))
            store.add("clicks", new JsonArray());
        store.getAsJsonArray("clicks").add(new Gson().toJsonTree(params));
        return result(true, "");
    }

    /** The cities an offer (speNo) runs in, or without one every city that has offers, under data. */
    private JsonObject promoCities(Map<String, String> params) {
        JsonObject reply = result(true, "");
        JsonArray cities = new JsonArray();
        String speNo = params.get("speNo") == null ? "" : params.get("speNo");
        Set<JsonElement> names = new LinkedHashSet<>();
        for (JsonElement promo : store.getAsJsonArray("promos"))
            if (speNo.isEmpty() || promo.getAsJsonObject().get("speNo").getAsString().equals(speNo))
                promo.getAsJsonObject().getAsJsonArray("cities").forEach(names::add);
        for (JsonElement city : names) {
            JsonObject bean = new JsonObject();
            bean.add("name", city);
            cities.add(bean);
        }
        reply.add("data", cities);
        return reply;
    }

    /** The news of a type (newsType), under bodyList. */
    private JsonObject news(Map<String, String> params) {
        JsonObject reply = result(true, "");
        JsonArray bodyList = new JsonArray();
        for (JsonElement item : store.getAsJsonArray("news"))
            if (item.getAsJsonObject().get("newsType").getAsString().equals(params.get("newsType")))
                bodyList.add(item);
        reply.add("bodyList", bodyList);
        return reply;
    }

    /** A successful reply with this under data. */
    static JsonObject data(JsonElement data) {
        JsonObject reply = result(true, "");
        reply.add("data", data);
        return reply;
    }

    static JsonObject notLoggedIn() {
        return result(false, "请先登录");
    }

    /** The counts of the mine tab: cards, white-note limit and collections. */
    private JsonObject myInit(Map<String, String> params) {
        JsonObject user = caller(params);
        if (user == null)
            return notLoggedIn();
        JsonObject reply = result(true, "");
        reply.addProperty("cardNums", String.valueOf(user.getAsJsonArray("cards").size()));
        reply.add("limit", user.getAsJsonObject("userInfo").get("limit"));
        reply.addProperty("myCollections", String.valueOf(user.getAsJsonArray("collections").size()));
        return reply;
    }

    private JsonObject updateNickName(Map<String, String> params) {
        JsonObject user = caller(params);
        if (user == null)
            return notLoggedIn();
        String nickName = params.get("nickName");
        if (nickName == null || nickName.trim().isEmpty())
            return result(false, "昵称不能为空");
        user.getAsJsonObject("userInfo").addProperty("nickName", nickName);
        return result(true, "修改成功");
    }

    /** Keeps the avatar (headBase64) and answers the URL it is served under, in data. */
    private JsonObject updateHead(Map<String, String> params) {
        JsonObject user = caller(params);
        if (user == null)
            return notLoggedIn();
        byte[] image;
        try {
            image = Base64.getDecoder().decode(params.get("headBase64"));
        } catch (RuntimeException e) {
            return result(false, "头像格式错误");
        }
        String path = "heads/" + user.getAsJsonObject("userInfo").get("id").getAsString() + "-" + heads.size() + ".jpg";
        heads.put(path, image);
        String url = "http://127.0.0.1:" + getPort() + "/" + path;
        user.getAsJsonObject("userInfo").addProperty("headPath", url);
        JsonObject reply = result(true, "头像已更新");
        reply.addProperty("data", url);
        return reply;
    }

    /** One of the caller's lists in the store, under the name the app reads. */
    private JsonObject userList(Map<String, String> params, String list, String name) {
        JsonObject user = caller(params);
        if (user == null)
            return notLoggedIn();
        JsonObject reply = result(true, "");
        reply.add(name, user.getAsJsonArray(list));
        return reply;
    }

    /** The caller's red envelopes for a top-up type that the amount reaches, under data. */
    private JsonObject usableRedPapers(Map<String, String> params) {
        JsonObject user = caller(params);
        if (user == null)
            return notLoggedIn();
        JsonArray usable = new JsonArray();
        for (JsonElement paper : user.getAsJsonArray("redPapers")) {
            JsonObject p = paper.getAsJsonObject();
            if (p.has("topUpType") && p.get("topUpType").getAsString().equals(params.get("topUpType"))
                    && Double.parseDouble(params.get("money")) >= p.get("minMoney").getAsDouble())
                usable.add(p);
        }
        return data(usable);
    }

    /** Starts paying the caller's record with this order or trade id: the bank page to show. */
    private JsonObject startPayment(Map<String, String> params, String idName) {
        JsonObject user = caller(params);
        if (user == null)
            return notLoggedIn();
        for (JsonElement record : user.getAsJsonArray("records")) {
            JsonObject r = record.getAsJsonObject();
            if (r.has(idName) && r.get(idName).getAsString().equals(params.get(idName))) {
                JsonObject reply = result(true, "");
                reply.addProperty("payHtml", "<html><body><h3>" + params.get("payType") + "</h3><p>"
                        + r.get("memo").getAsString() + " ¥" + params.get("money")
                        + (params.containsKey("redEnvelopeId") ? "（红包 " + params.get("redEnvelopeId") + "）" : "")
                        + "</p></body></html>");
                return reply;
            }
        }
        return result(false, "订单不存在");
    }

    private JsonObject saveComment(Map<String, String> params) {
        JsonObject user = caller(params);
        if (user == null)
            return notLoggedIn();
        if (params.get("content") == null || params.get("content").trim().isEmpty())
            return result(false, "请填写反馈内容");
        if (!user.has("comments"))
            user.add("comments", new JsonArray());
        user.getAsJsonArray("comments").add(params.get("content"));
        return result(true, "感谢您的反馈");
    }

    /** The store, for a test to look at. */
    public JsonObject store() {
        return store;
    }
}
