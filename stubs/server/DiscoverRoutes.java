package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's discover paths: the tab's content for a city, reminders of the caller's
 * bills, and offers filtered by city, area, category, day and bank, a page at a time.
 */
class DiscoverRoutes {
    private final StubServer server;

    private DiscoverRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        DiscoverRoutes discover = new DiscoverRoutes(server);
        server.routes.put("version/creditSetting", p -> {
            JsonObject reply = server.store.getAsJsonObject("creditSetting").deepCopy();
            reply.addProperty("operationResult", true);
            reply.addProperty("displayInfo", "");
            return reply;
        });
        server.routes.put("content/adListByType", discover::adverts);
        server.routes.put("bill/remindMsg", discover::reminders);
        server.routes.put("bill/closeRemind", discover::closeReminder);
        server.routes.put("spe/activity/queryIndexData", discover::index);
        server.routes.put("spe/activity/queryActivBycity", p -> StubServer.data(discover.activities(p.get("speCity"))));
        server.routes.put("spe/activity/queryPromoNew", discover::promos);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    /** Same city whether or not a name ends in 市. */
    private static boolean sameCity(String a, String b) {
        return a != null && b != null && a.replace("市", "").equals(b.replace("市", ""));
    }

    private JsonObject adverts(Map<String, String> params) {
        JsonArray data = new JsonArray();
        for (JsonElement advert : server.store.getAsJsonArray("adverts"))
            if (("discover" + params.get("type")).equals(text(advert.getAsJsonObject(), "place")))
                data.add(advert);
        return StubServer.data(data);
    }

    /** A reminder for each unpaid bill of the caller, unless closed. */
    private JsonObject reminders(Map<String, String> params) {
        JsonObject user = server.caller(params);
        if (user == null)
            return StubServer.notLoggedIn();
        JsonArray data = new JsonArray();
        JsonArray closed = user.has("closedReminds") ? user.getAsJsonArray("closedReminds") : new JsonArray();
        for (JsonElement element : user.getAsJsonArray("bills")) {
            JsonObject bill = element.getAsJsonObject();
            String msgId = "R-" + text(bill, "orderId");
            if ("1".equals(text(bill, "billStatus")) || closed.toString().contains("\"" + msgId + "\""))
                continue;
            JsonObject remind = new JsonObject();
            remind.addProperty("msgId", msgId);
            remind.addProperty("content", text(bill, "title") + " " + text(bill, "repayDate") + " 到期，应还 ¥" + text(bill, "amount"));
            for (String key : new String[]{"orderId", "orderType", "orderDetailId"})
                remind.addProperty(key, text(bill, key));
            data.add(remind);
        }
        return StubServer.data(data);
    }

    private JsonObject closeReminder(Map<String, String> params) {
        JsonObject user = server.caller(params);
        if (user == null)
            return StubServer.notLoggedIn();
        if (!user.has("closedReminds"))
            user.add("closedReminds", new JsonArray());
        user.getAsJsonArray("closedReminds").add(params.get("msgId"));
        return StubServer.result(true, "");
    }

    private JsonArray activities(String city) {
        JsonArray found = new JsonArray();
        for (JsonElement activity : server.store.getAsJsonArray("activities"))
            if (sameCity(city, text(activity.getAsJsonObject(), "city")))
                found.add(activity);
        return found;
    }

    private static boolean ofBanks(JsonObject promo, String banks) {
        if (banks == null || banks.trim().isEmpty())
            return true;
        return Arrays.asList(banks.split(",\\s*")).contains(text(promo, "bank"));
    }

    private static boolean inCity(JsonObject promo, String city) {
        for (JsonElement c : promo.getAsJsonArray("cities"))
            if (sameCity(city, c.getAsString()))
                return true;
        return false;
    }

    /** The tab's content: the city's banners, its offers of the subscribed banks, and news. */
    private JsonObject index(Map<String, String> params) {
        JsonObject reply = StubServer.result(true, "");
        reply.add("activList", activities(params.get("city")));
        JsonArray discounts = new JsonArray();
        for (JsonElement element : server.store.getAsJsonArray("promos")) {
            JsonObject promo = element.getAsJsonObject();
            if (inCity(promo, params.get("city")) && ofBanks(promo, params.get("speBank"))) {
                JsonObject discount = new JsonObject();
                discount.addProperty("speNo", text(promo, "speNo"));
                discount.addProperty("title", text(promo, "name") + " " + text(promo, "title"));
                discount.addProperty("imgUrl", text(promo, "promoImg"));
                discount.addProperty("url", text(promo, "url"));
                discounts.add(discount);
            }
        }
        reply.add("promoList", discounts);
        JsonObject news = new JsonObject();
        JsonArray body = new JsonArray();
        for (JsonElement item : server.store.getAsJsonArray("news"))
            if (text(item.getAsJsonObject(), "newsType").equals(params.get("newsType")))
                body.add(item);
        news.add("bodyList", body);
        reply.add("adInfoList", news);
        return reply;
    }

    /** The days a filter means: today, tomorrow, the weekend, or a date (yyyy-MM-dd). */
    private static Set<DayOfWeek> days(String date) {
        LocalDate today = LocalDate.now();
        Set<DayOfWeek> days = new LinkedHashSet<>();
        if (date == null || date.isEmpty() || "今天".equals(date))
            days.add(today.getDayOfWeek());
        else if ("明天".equals(date))
            days.add(today.plusDays(1).getDayOfWeek());
        else if ("周末".equals(date))
            days.addAll(Arrays.asList(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY));
        else if (date.matches("\\d{4}-\\d{2}-\\d{2}"))
            days.add(LocalDate.parse(date).getDayOfWeek());
        else
            days.addAll(Arrays.asList(DayOfWeek.values()));
        return days;
    }

    private static boolean onDays(JsonObject promo, Set<DayOfWeek> days) {
        for (JsonElement day : promo.getAsJsonArray("days"))
            if (days.contains(DayOfWeek.of(day.getAsInt())))
                return true;
        return false;
    }

    private JsonObject promos(Map<String, String> params) {
        Set<DayOfWeek> days = days(params.get("speDate"));
        String area = params.get("speArea");
        String typeOne = params.get("speTypeOne");
        String typeTwo = params.get("speTypeTwo");
        JsonArray matching = new JsonArray();
        Set<String> types = new LinkedHashSet<>();
        for (JsonElement element : server.store.getAsJsonArray("promos")) {
            JsonObject promo = element.getAsJsonObject();
            if (!inCity(promo, params.get("speCity")) || !onDays(promo, days) || !ofBanks(promo, params.get("speBank"))
                    || (area != null && !area.isEmpty() && !"全部区域".equals(area) && !area.equals(text(promo, "area")))
                    || (typeOne != null && !typeOne.isEmpty() && !"全部".equals(typeOne) && !typeOne.equals(text(promo, "category"))))
                continue;
            types.add(text(promo, "parentType"));
            if (typeTwo == null || typeTwo.isEmpty() || typeTwo.equals(text(promo, "parentType")))
                matching.add(promo);
        }
        int page = Integer.parseInt(params.getOrDefault("speBegin", "1"));
        int size = Integer.parseInt(params.getOrDefault("spePageSize", "10"));
        JsonArray pageOf = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++)
            pageOf.add(matching.get(i));
        JsonObject reply = StubServer.result(true, "");
        JsonArray typeList = new JsonArray();
        for (String type : types) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag", type);
            typeList.add(tag);
        }
        reply.add("promoTypeList", typeList);
        reply.add("promoList", pageOf);
        return reply;
    }
}
