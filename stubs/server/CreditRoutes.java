package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * The stand-in server's credit paths: the checks a loan needs (real name, basic information,
 * credit card, carrier, credit report), the KaKa and DouDou loans, limits and the white note,
 * from the caller's "credit" record in the store.
 */
class CreditRoutes {
    /** The key the app encrypts the carrier service password with (PasswordEncryptor). */
    private static final byte[] SERVICE_PWD_KEY = "cp-service-pwd16".getBytes(StandardCharsets.UTF_8);
    private final StubServer server;
    /** The picture and SMS codes of the carrier authentication in progress, by mobile number. */
    private final Map<String, String[]> carrierCodes = new HashMap<>();

    private CreditRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        CreditRoutes credit = new CreditRoutes(server);
        Map<String, Function<Map<String, String>, JsonObject>> r = server.routes;
        r.put("realName/getBankList", p -> StubServer.data(server.store.getAsJsonArray("banks")));
        r.put("loan/productList", p -> StubServer.data(server.store.getAsJsonArray("loanProducts")));
        r.put("credit/queryApplyCards", credit::applyCards);
        r.put("credit/applyCard", p -> credit.withCredit(p, credit::applyCard));
        r.put("realName/authen", p -> credit.withCredit(p, credit::realName));
        r.put("customer/basic/saveBasicInfo", p -> credit.withCredit(p, credit::basicInfo));
        r.put("huanle/addCreditCard", p -> credit.withCredit(p, credit::addCreditCard));
        r.put("kakadai/searchQuota", p -> credit.withCredit(p, credit::creditReport));
        r.put("mobile/task/init", p -> credit.withCredit(p, credit::carrierInit));
        r.put("mobile/task/insertBill", p -> credit.withCredit(p, credit::carrierSubmit));
        r.put("huanle/queryHuanleCredit", p -> credit.withCredit(p, credit::kakaAuth));
        r.put("huanle/querHuanleInfo", p -> credit.withCredit(p, credit::kakaLimit));
        r.put("huanle/sumbitHuanleCredit", p -> credit.withCredit(p, credit::kakaApply));
        r.put("doudouqian/getCredit", p -> credit.withCredit(p, credit::doudouCredit));
        r.put("doudouqian/initCredit", p -> credit.withCredit(p, credit::doudouInit));
        r.put("doudouqian/withdraw", p -> credit.withCredit(p, credit::doudouWithdraw));
        r.put("customerCredit/detail", p -> credit.withCredit(p, credit::limitDetail));
        r.put("credit/idcard/compareFace", p -> credit.withCredit(p, credit::compareFace));
        r.put("baitiao/activate/addcard", p -> credit.withCredit(p, credit::whiteNoteCard));
        r.put("baitiao/activate/addPerson", p -> credit.withCredit(p, credit::whiteNotePerson));
        r.put("baitiao/apply/getQuota", p -> credit.withCredit(p, (user, c, params) -> StubServer.result(true,
                c.has("whiteNote") ? "白条已开通，额度" + c.get("limit").getAsString() + "元" : "申请已提交，请在账单页激活白条")));
        r.put("baitiao/activate/saveSign", p -> credit.withCredit(p, credit::whiteNoteSign));
    }

    interface CreditRoute {
        JsonObject apply(JsonObject user, JsonObject credit, Map<String, String> params);
    }

    private JsonObject withCredit(Map<String, String> params, CreditRoute route) {
        JsonObject user = server.caller(params);
        if (user == null)
            return StubServer.notLoggedIn();
        if (!user.has("credit"))
            user.add("credit", new JsonObject());
        return route.apply(user, user.getAsJsonObject("credit"), params);
    }

    private static String step(JsonObject credit, String name) {
        return credit.has(name) ? credit.get(name).getAsString() : "0";
    }

    private static boolean done(JsonObject credit, String name) {
        return "2".equals(step(credit, name));
    }

    /** The cards on offer, by bank ("全部银行" is every bank), level and type where given. */
    private JsonObject applyCards(Map<String, String> params) {
        JsonArray cards = new JsonArray();
        for (JsonElement card : server.store.getAsJsonArray("applyCards")) {
            JsonObject c = card.getAsJsonObject();
            if ((params.get("bankName") == null || "全部银行".equals(params.get("bankName")) || c.get("bank").getAsString().equals(params.get("bankName")))
                    && (params.get("level") == null || c.get("level").getAsString().equals(params.get("level")))
                    && (params.get("type") == null || c.get("type").getAsString().equals(params.get("type"))))
                cards.add(c);
        }
        return StubServer.data(cards);
    }

    private JsonObject applyCard(JsonObject user, JsonObject credit, Map<String, String> params) {
        if (!credit.has("applications"))
            credit.add("applications", new JsonArray());
        credit.getAsJsonArray("applications").add(params.get("bankName"));
        return StubServer.result(true, "已提交" + params.get("bankName") + "的申请");
    }

    private JsonObject realName(JsonObject user, JsonObject credit, Map<String, String> params) {
        String name = params.get("realName");
        String idCard = params.get("idCardNo");
        if (name == null || name.trim().isEmpty())
            return StubServer.result(false, "请填写真实姓名");
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]"))
            return StubServer.result(false, "身份证号格式不正确");
        credit.addProperty("realName", name);
        credit.addProperty("realNameAuth", "2");
        return StubServer.result(true, "实名认证成功");
    }

    private JsonObject basicInfo(JsonObject user, JsonObject credit, Map<String, String> params) {
        String email = params.get("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            return StubServer.result(false, "邮箱格式不正确");
        credit.addProperty("basicInfoAuth", "2");
        return StubServer.result(true, "资料已保存");
    }

    private static boolean luhn(String number) {
        if (number == null || !number.matches("\\d{16,19}"))
            return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1 && (digit *= 2) > 9)
                digit -= 9;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private JsonObject addCreditCard(JsonObject user, JsonObject credit, Map<String, String> params) {
        if (!luhn(params.get("bankCardNo")))
            return StubServer.result(false, "信用卡号不正确");
        credit.addProperty("creditCardAuth", "2");
        return StubServer.result(true, "信用卡认证成功");
    }

    /** The credit report: its login name and password must be the store's for this user. */
    private JsonObject creditReport(JsonObject user, JsonObject credit, Map<String, String> params) {
        JsonObject report = credit.getAsJsonObject("creditReport");
        if (report == null || !report.get("loginName").getAsString().equals(params.get("loginName"))
                || !report.get("password").getAsString().equals(params.get("password")))
            return StubServer.result(false, "征信账号或密码错误");
        credit.addProperty("zhengXinAuth", "2");
        return StubServer.result(true, "征信认证成功，预估额度" + report.get("quota").getAsString() + "元");
    }

    private String code(int digits) {
        return String.format("%0" + digits + "d", server.random.nextInt((int) Math.pow(10, digits)));
    }

    /** A picture of the code, as Base64 PNG; the bill sync's picture codes are drawn here too. */
    static String picture(String code) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 18, 28);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** Starts a carrier authentication: the number, and a picture code to type. */
    private JsonObject carrierInit(JsonObject user, JsonObject credit, Map<String, String> params) {
        String mobileNo = user.getAsJsonObject("userInfo").get("mobileNo").getAsString();
        String pictureCode = code(4);
        carrierCodes.put(mobileNo, new String[]{pictureCode, null});
        System.out.println("[stub] picture code for " + mobileNo + ": " + pictureCode);
        JsonObject reply = StubServer.result(true, "");
        reply.addProperty("mobile", mobileNo);
        reply.addProperty("isVerifyCode", true);
        reply.addProperty("photoCode", picture(pictureCode));
        reply.addProperty("isSMSCode", false);
        return reply;
    }

    private static String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(SERVICE_PWD_KEY, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Step "1": the service password and the picture code; then an SMS code is sent. Step "2":
     * the SMS code; then the number is authenticated.
     */
    private JsonObject carrierSubmit(JsonObject user, JsonObject credit, Map<String, String> params) {
        String mobileNo = user.getAsJsonObject("userInfo").get("mobileNo").getAsString();
        String[] codes = carrierCodes.get(mobileNo);
        if (codes == null)
            return StubServer.result(false, "请重新获取验证码");
        JsonObject reply;
        if ("1".equals(params.get("operationKind"))) {
            if (!credit.has("servicePassword") || !credit.get("servicePassword").getAsString().equals(decrypt(params.get("servicePwd"))))
                return StubServer.result(false, "服务密码错误");
            if (!codes[0].equals(params.get("verifyCode")))
                return StubServer.result(false, "图形验证码错误");
            codes[1] = code(6);
            System.out.println("[stub] carrier SMS code for " + mobileNo + ": " + codes[1]);
            reply = StubServer.result(true, "短信验证码已发送");
            reply.addProperty("isSMSCode", true);
        } else {
            if (codes[1] == null || !codes[1].equals(params.get("smsCode")))
                return StubServer.result(false, "短信验证码错误");
            carrierCodes.remove(mobileNo);
            credit.addProperty("mobileAuth", "2");
            reply = StubServer.result(true, "认证已提交");
            reply.addProperty("isSMSCode", false);
        }
        reply.addProperty("isVerifyCode", false);
        return reply;
    }

    private boolean otherAuthDone(JsonObject credit) {
        return done(credit, "basicInfoAuth") && done(credit, "mobileAuth") && done(credit, "creditCardAuth")
                && done(credit, "zhengXinAuth");
    }

    /** Which KaKa checks are done; the award is decided once all are. */
    private JsonObject kakaAuth(JsonObject user, JsonObject credit, Map<String, String> params) {
        JsonObject reply = StubServer.result(true, "");
        reply.addProperty("realNameAuth", step(credit, "realNameAuth"));
        for (String name : new String[]{"basicInfoAuth", "mobileAuth", "creditCardAuth", "zhengXinAuth"})
            reply.addProperty(name, step(credit, name));
        boolean other = otherAuthDone(credit);
        reply.addProperty("otherAuth", other);
        if (other && !credit.has("awardStatus"))
            credit.addProperty("awardStatus", "1");
        reply.addProperty("awardStatus", step(credit, "awardStatus"));
        JsonObject huanle = new JsonObject();
        huanle.addProperty("status", "1");
        huanle.addProperty("nexUrl", "http://127.0.0.1:" + server.getPort() + "/huanle/next");
        huanle.addProperty("desc", "");
        reply.add("huanleInfo", huanle);
        return reply;
    }

    private JsonObject kakaLimit(JsonObject user, JsonObject credit, Map<String, String> params) {
        JsonObject reply = StubServer.result(true, "1".equals(step(credit, "awardStatus")) ? "恭喜获得额度" : "");
        reply.addProperty("awardStatus", step(credit, "awardStatus"));
        reply.addProperty("creditAmount", credit.has("kakaAmount") ? credit.get("kakaAmount").getAsString() : "0");
        return reply;
    }

    private JsonObject kakaApply(JsonObject user, JsonObject credit, Map<String, String> params) {
        if (!"1".equals(step(credit, "awardStatus")))
            return StubServer.result(false, "请先获取额度");
        return StubServer.result(true, "申请已提交");
    }

    private JsonObject doudouCredit(JsonObject user, JsonObject credit, Map<String, String> params) {
        JsonObject reply = StubServer.result(true, "");
        boolean granted = doudouGranted(credit);
        reply.addProperty("status", granted ? 1 : 0);
        if (granted)
            reply.add("creditLimit", limit(credit));
        return reply;
    }

    /** DouDou grants its limit once real name, phone, basic information and credit report are done. */
    private static boolean doudouGranted(JsonObject credit) {
        return done(credit, "realNameAuth") && done(credit, "mobileAuth") && done(credit, "basicInfoAuth")
                && done(credit, "zhengXinAuth");
    }

    private static JsonObject limit(JsonObject credit) {
        JsonObject limit = new JsonObject();
        BigDecimal total = credit.has("limit") ? credit.get("limit").getAsBigDecimal() : BigDecimal.ZERO;
        BigDecimal used = credit.has("used") ? credit.get("used").getAsBigDecimal() : BigDecimal.ZERO;
        limit.addProperty("toltalLimit", total);
        limit.addProperty("availableLimit", total.subtract(used));
        return limit;
    }

    /** The DouDou quota request: the steps still to do, shown in a dialog until they are done. */
    private JsonObject doudouInit(JsonObject user, JsonObject credit, Map<String, String> params) {
        JsonObject reply = StubServer.result(true, "请完成以下认证获取额度");
        JsonObject initStep = new JsonObject();
        initStep.addProperty("realNameAuth", step(credit, "realNameAuth"));
        initStep.addProperty("mobileAuth", step(credit, "mobileAuth"));
        initStep.addProperty("basicInfoAuth", step(credit, "basicInfoAuth"));
        initStep.addProperty("creditReportAuth", step(credit, "zhengXinAuth"));
        reply.add("initStep", initStep);
        reply.add("availableLimit", limit(credit).get("availableLimit"));
        reply.addProperty("displayLevel", "0");
        return reply;
    }

    private JsonObject doudouWithdraw(JsonObject user, JsonObject credit, Map<String, String> params) {
        if (!doudouGranted(credit))
            return StubServer.result(false, "请先完成认证获取额度");
        JsonObject limit = limit(credit);
        if (limit.get("availableLimit").getAsBigDecimal().signum() <= 0)
            return StubServer.result(false, "可用额度不足");
        credit.add("used", limit.get("toltalLimit"));
        return StubServer.result(true, "提现成功，预计2小时内到账");
    }

    /** The limit, and the share of users (in %) whose limit is lower. */
    private JsonObject limitDetail(JsonObject user, JsonObject credit, Map<String, String> params) {
        JsonObject reply = StubServer.result(true, "");
        JsonObject limit = limit(credit);
        int lower = 0;
        JsonArray users = server.store.getAsJsonArray("users");
        for (JsonElement other : users) {
            JsonObject otherCredit = other.getAsJsonObject().getAsJsonObject("credit");
            if (limit(otherCredit != null ? otherCredit : new JsonObject()).get("toltalLimit").getAsBigDecimal()
                    .compareTo(limit.get("toltalLimit").getAsBigDecimal()) < 0)
                lower++;
        }
        limit.addProperty("defeatPercent", lower * 100 / users.size());
        reply.add("creditLimit", limit);
        return reply;
    }

    /** The face from the liveness check must be a picture (JPEG) and the user must be real-name checked. */
    private JsonObject compareFace(JsonObject user, JsonObject credit, Map<String, String> params) {
        byte[] face;
        try {
            face = Base64.getDecoder().decode(params.get("facebase64"));
        } catch (RuntimeException e) {
            return StubServer.result(false, "人脸数据无效");
        }
        if (face.length < 2 || (face[0] & 0xFF) != 0xFF || (face[1] & 0xFF) != 0xD8)
            return StubServer.result(false, "人脸数据无效");
        if (!done(credit, "realNameAuth"))
            return StubServer.result(false, "请先完成实名认证");
        credit.addProperty("faceAuth", "2");
        return StubServer.result(true, "人脸比对通过");
    }

    private JsonObject whiteNoteCard(JsonObject user, JsonObject credit, Map<String, String> params) {
        if (!luhn(params.get("bankCardNo")))
            return StubServer.result(false, "银行卡号不正确");
        credit.addProperty("whiteNoteCard", params.get("bankCardNo"));
        return StubServer.result(true, "银行卡已绑定");
    }

    private JsonObject whiteNoteSign(JsonObject user, JsonObject credit, Map<String, String> params) {
        String sign = params.get("photoBase64");
        if (sign == null || sign.isEmpty())
            return StubServer.result(false, "签名图片为空");
        credit.addProperty("whiteNoteSigned", true);
        return StubServer.result(true, "签名已保存");
    }

    /** Activation: a bound card, a signed agreement and a contact with a valid phone number. */
    private JsonObject whiteNotePerson(JsonObject user, JsonObject credit, Map<String, String> params) {
        if (!credit.has("whiteNoteCard"))
            return StubServer.result(false, "请先绑定银行卡");
        if (!credit.has("whiteNoteSigned"))
            return StubServer.result(false, "请先签署协议");
        String phone = params.get("linKPhone");
        if (phone == null || !phone.matches("1[3-9]\\d{9}"))
            return StubServer.result(false, "联系人手机号不正确");
        credit.addProperty("whiteNote", true);
        if (!credit.has("limit"))
            credit.addProperty("limit", "5000");
        JsonObject reply = StubServer.result(true, "白条已激活");
        reply.addProperty("resultInfo", "额度" + credit.get("limit").getAsString() + "元");
        return reply;
    }
}
