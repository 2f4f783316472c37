package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's bill paths: the overview, details, delete, mark as paid, sync tasks and
 * payments, computed from the caller's bills in the store.
 */
class BillRoutes {
    private final StubServer server;
    /** Sync tasks by id: the bill, the state, and the code type it waits for. */
    private final Map<String, JsonObject> tasks = new HashMap<>();

    private BillRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        BillRoutes bills = new BillRoutes(server);
        server.routes.put("bill/index", p -> bills.withUser(p, bills::index));
        server.routes.put("bill/queryNowMonth", p -> bills.withUser(p, bills::index));
        server.routes.put("bill/detail", p -> bills.withUser(p, bills::detail));
        server.routes.put("bill/delBill", p -> bills.withUser(p, bills::delete));
        server.routes.put("bill/repayment", p -> bills.withUser(p, bills::markPaid));
        server.routes.put("bill/billSync", p -> bills.withUser(p, bills::sync));
        server.routes.put("task/getStatus", p -> bills.withUser(p, bills::taskStatus));
        server.routes.put("bill/mobile/getBillDetail", p -> bills.withUser(p, bills::phoneDetail));
        server.routes.put("bill/life/payment", p -> bills.withUser(p, bills::whiteNotePay));
        server.routes.put("baitiao/repay/unionpay/pay", p -> bills.withUser(p, bills::unionPay));
        server.routes.put("baitiao/use/rechargeByPhone", p -> bills.withUser(p, bills::phoneRecharge));
        server.routes.put("bill/life/getBillPayRecord", p -> bills.withUser(p, bills::payRecords));
        server.routes.put("bill/munal/addMunal", p -> bills.withUser(p, bills::saveManual));
        server.routes.put("bill/life/bills", p -> bills.withUser(p, bills::addUtility));
        server.routes.put("kakadai/initUrl", p -> {
            JsonObject reply = StubServer.result(true, "");
            reply.addProperty("data", "http://127.0.0.1:" + server.getPort() + "/kakadai/repay");
            return reply;
        });
    }

    /** A bill's statement as a one-page PDF (files/bill-<orderId>.pdf), or null for no such bill. */
    static byte[] statement(StubServer server, String orderId) {
        for (JsonElement user : server.store.getAsJsonArray("users")) {
            JsonObject bill = order(user.getAsJsonObject(), orderId);
            if (bill == null)
                continue;
            String text = "BT /F1 14 Tf 40 780 Td (Bill " + orderId + "  amount " + text(bill, "amount")
                    + "  due " + text(bill, "repayDate") + ") Tj ET";
            String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                xref.append(String.format("%010d 00000 n \n", pdf.length()));
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int start = pdf.length();
            pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(start).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    interface UserRoute {
        JsonObject apply(JsonObject user, Map<String, String> params);
    }

    private JsonObject withUser(Map<String, String> params, UserRoute route) {
        JsonObject user = server.caller(params);
        return user == null ? StubServer.notLoggedIn() : route.apply(user, params);
    }

    private static JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name))
            owner.add(name, new JsonArray());
        return owner.getAsJsonArray(name);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    private static JsonObject order(JsonObject user, String orderId) {
        for (JsonElement order : list(user, "bills"))
            if (text(order.getAsJsonObject(), "orderId").equals(orderId))
                return order.getAsJsonObject();
        return null;
    }

    /** Totals of the unpaid bills, the unbilled amounts and the longest interest-free days. */
    private JsonObject index(JsonObject user, Map<String, String> params) {
        JsonObject reply = StubServer.result(true, "");
        BigDecimal due = BigDecimal.ZERO;
        JsonArray calendar = new JsonArray();
        for (JsonElement order : list(user, "bills"))
            if (!"1".equals(text(order.getAsJsonObject(), "billStatus"))) {
                due = due.add(new BigDecimal(text(order.getAsJsonObject(), "amount")));
                calendar.add(order);
            }
        BigDecimal unbilled = BigDecimal.ZERO;
        for (JsonElement notBill : list(user, "monthNotBills"))
            unbilled = unbilled.add(notBill.getAsJsonObject().get("amount").getAsBigDecimal());
        int maxDay = 0;
        for (JsonElement card : list(user, "cardInfos"))
            maxDay = Math.max(maxDay, card.getAsJsonObject().get("interestDay").getAsInt());
        reply.addProperty("curMonthAmt", due);
        reply.addProperty("nextMonthAmt", unbilled);
        reply.addProperty("maxDay", maxDay + "天");
        reply.add("orders", list(user, "bills"));
        reply.add("monthNotBills", list(user, "monthNotBills"));
        reply.add("cardInfos", list(user, "cardInfos"));
        reply.add("billCalendar", calendar);
        return reply;
    }

    /** A bill's detail: the card's own for a credit card, else one made from the bill. */
    private JsonObject detail(JsonObject user, Map<String, String> params) {
        JsonObject order = order(user, params.get("id"));
        if (order == null)
            return StubServer.result(false, "账单不存在");
        JsonObject reply = StubServer.result(true, "");
        JsonObject detail = order.has("detail") ? order.getAsJsonObject("detail") : new JsonObject();
        JsonObject base = detail.has("baseInfo") ? detail.getAsJsonObject("baseInfo").deepCopy() : new JsonObject();
        base.addProperty("id", text(order, "orderId"));
        if (!base.has("billTitle"))
            base.addProperty("billTitle", text(order, "title"));
        if (!base.has("billName"))
            base.addProperty("billName", (text(order, "bankName") + " " + text(order, "nameOnCard")).trim());
        base.addProperty("newBalance", text(order, "amount"));
        base.addProperty("updateMsg", text(order, "updateMsg"));
        base.addProperty("billState", "1".equals(text(order, "billStatus")) ? "1" : "0");
        reply.add("baseInfo", base);
        reply.add("billList", list(detail, "billList"));
        reply.add("billAnalyze", list(detail, "billAnalyze"));
        reply.add("bankService", list(detail, "bankService"));
        return reply;
    }

    private JsonObject delete(JsonObject user, Map<String, String> params) {
        JsonObject order = order(user, params.get("id"));
        if (order == null)
            return StubServer.result(false, "账单不存在");
        list(user, "bills").remove(order);
        return StubServer.result(true, "删除成功");
    }

    private JsonObject markPaid(JsonObject user, Map<String, String> params) {
        JsonObject order = order(user, params.get("id"));
        if (order == null)
            return StubServer.result(false, "账单不存在");
        order.addProperty("billStatus", "1");
        return StubServer.result(true, "已设为已还");
    }

    /**
     * Starts syncing a bill: a new task, which asks for the code the bill's source wants
     * (syncCode: "1" a picture code, "2" an SMS code) before it can run, unless the code is given.
     * A task waiting for a code goes on when the right code comes with its task id.
     */
    private JsonObject sync(JsonObject user, Map<String, String> params) {
        JsonObject order = order(user, params.get("orderId"));
        if (order == null)
            return StubServer.result(false, "账单不存在");
        String taskId = params.get("myTaskId");
        JsonObject task = taskId == null ? null : tasks.get(taskId);
        if (task == null) {
            taskId = "T" + (tasks.size() + 1);
            task = new JsonObject();
            task.addProperty("taskID", taskId);
            task.addProperty("orderId", text(order, "orderId"));
            task.addProperty("orderType", text(order, "orderType"));
            String code = text(order, "syncCode");
            task.addProperty("status", code.isEmpty() ? "1" : "2");
            task.addProperty("validateType", code);
            if (!code.isEmpty()) {
                task.addProperty("code", String.format("%04d", server.random.nextInt(10000)));
                System.out.println("[stub] sync code for task " + taskId + ": " + task.get("code").getAsString());
            }
            tasks.put(taskId, task);
        } else {
            String given = "1".equals(text(task, "validateType")) ? params.get("verCode") : params.get("smsCode");
            if (!text(task, "code").equals(given))
                return StubServer.result(false, "验证码错误");
            task.addProperty("status", "1");
        }
        JsonObject reply = StubServer.result(true, "同步已开始");
        JsonObject data = new JsonObject();
        data.addProperty("myTaskId", taskId);
        reply.add("data", data);
        return reply;
    }

    /** The states of the tasks asked for; a running task finishes here and updates its bill. */
    private JsonObject taskStatus(JsonObject user, Map<String, String> params) {
        JsonArray data = new JsonArray();
        for (String taskId : String.valueOf(params.get("taskIds")).split(",")) {
            JsonObject task = tasks.get(taskId);
            if (task == null)
                continue;
            if ("1".equals(text(task, "status"))) {
                task.addProperty("status", "3");
                JsonObject order = order(user, text(task, "orderId"));
                if (order != null)
                    order.addProperty("updateMsg", "刚刚更新");
            }
            JsonObject status = new JsonObject();
            JsonObject message = new JsonObject();
            message.addProperty("orderId", text(task, "orderId"));
            message.addProperty("orderType", text(task, "orderType"));
            message.addProperty("taskId", taskId);
            status.add("billMessage", message);
            status.addProperty("taskID", taskId);
            status.addProperty("status", text(task, "status"));
            status.addProperty("progress", "3".equals(text(task, "status")) ? "100" : "0");
            status.addProperty("validateType", text(task, "validateType"));
            status.addProperty("baseCode", "1".equals(text(task, "validateType")) ? CreditRoutes.picture(text(task, "code")) : "");
            data.add(status);
        }
        return StubServer.data(data);
    }

    private JsonObject phoneDetail(JsonObject user, Map<String, String> params) {
        JsonObject order = order(user, params.get("orderId"));
        if (order == null || !order.has("phone"))
            return StubServer.result(false, "账单不存在");
        JsonObject reply = order.getAsJsonObject("phone").deepCopy();
        reply.addProperty("operationResult", true);
        reply.addProperty("displayInfo", "");
        return reply;
    }

    /** The white note pays the bill at once: it is paid, and no bank page is needed. */
    private JsonObject whiteNotePay(JsonObject user, Map<String, String> params) {
        JsonObject order = order(user, params.get("id"));
        if (order == null)
            return StubServer.result(false, "账单不存在");
        order.addProperty("billStatus", "1");
        payment(user, order, text(order, "amount"), "白条代付");
        JsonObject reply = StubServer.result(true, "白条代付成功");
        reply.addProperty("orderId", text(order, "orderId"));
        return reply;
    }

    private void payment(JsonObject user, JsonObject order, String money, String how) {
        JsonObject record = new JsonObject();
        record.addProperty("orderId", text(order, "orderId"));
        record.addProperty("memo", text(order, "title") + " " + how);
        record.addProperty("money", money);
        record.addProperty("rechargeDate", LocalDate.now().toString());
        list(user, "payments").add(record);
    }

    private static JsonObject payPage(String title, String money) {
        JsonObject reply = StubServer.result(true, "");
        reply.addProperty("payHtml", "<html><body><h3>" + title + "</h3><p>¥" + money + "</p></body></html>");
        return reply;
    }

    /** White-note repayment of a bill (by its detail id): the bank page to pay it. */
    private JsonObject unionPay(JsonObject user, Map<String, String> params) {
        for (JsonElement element : list(user, "bills")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "orderDetailId").equals(params.get("orderId")))
                return payPage("白条还款 " + text(order, "title"), text(order, "amount"));
        }
        return StubServer.result(false, "账单不存在");
    }

    private JsonObject phoneRecharge(JsonObject user, Map<String, String> params) {
        String money = params.get("money");
        if (money == null || !money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0)
            return StubServer.result(false, "充值金额不正确");
        return payPage("话费充值 " + params.get("mobileNo"), money);
    }

    private JsonObject payRecords(JsonObject user, Map<String, String> params) {
        JsonArray data = new JsonArray();
        for (JsonElement record : list(user, "payments"))
            if (params.get("orderId") == null || text(record.getAsJsonObject(), "orderId").equals(params.get("orderId")))
                data.add(record);
        return StubServer.data(data);
    }

    /** Saves a card's name and limit (id given), or adds a bill by hand. */
    private JsonObject saveManual(JsonObject user, Map<String, String> params) {
        JsonObject order = order(user, params.get("id"));
        if (order == null) {
            order = new JsonObject();
            order.addProperty("orderId", "M" + (list(user, "bills").size() + 1));
            order.addProperty("orderType", "SG00");
            order.addProperty("orderDetailId", order.get("orderId").getAsString() + "-1");
            order.addProperty("title", params.get("billName"));
            order.addProperty("amount", "0");
            order.addProperty("billStatus", "0");
            list(user, "bills").add(order);
        }
        JsonObject detail = order.has("detail") ? order.getAsJsonObject("detail") : new JsonObject();
        order.add("detail", detail);
        JsonObject base = detail.has("baseInfo") ? detail.getAsJsonObject("baseInfo") : new JsonObject();
        detail.add("baseInfo", base);
        base.addProperty("billName", params.get("billName"));
        base.addProperty("totalLimit", params.get("totalLimit"));
        return StubServer.result(true, "保存成功");
    }

    /** Adds a utility bill (city, utility type, company, account): it is due at the month's end. */
    private JsonObject addUtility(JsonObject user, Map<String, String> params) {
        for (String required : new String[]{"city", "utilityType", "org", "account"})
            if (params.get(required) == null || params.get(required).trim().isEmpty())
                return StubServer.result(false, "缴费信息不完整");
        JsonObject bill = new JsonObject();
        String id = "L" + (list(user, "bills").size() + 1);
        bill.addProperty("orderId", id);
        bill.addProperty("orderType", "SH00");
        bill.addProperty("orderDetailId", id + "-1");
        bill.addProperty("title", params.get("utilityType"));
        bill.addProperty("bankName", params.get("org"));
        bill.addProperty("nameOnCard", "户号 " + params.get("account"));
        bill.addProperty("amount", "0.00");
        bill.addProperty("repayDate", YearMonth.now().atEndOfMonth().toString());
        bill.addProperty("updateMsg", "");
        bill.addProperty("billStatus", "0");
        list(user, "bills").add(bill);
        return StubServer.result(true, "添加成功");
    }
}
