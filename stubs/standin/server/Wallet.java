package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Wallet calls of the stand-in server: products, coupons, exchange codes, orders. WeChat and Alipay
 * orders stay unpaid (their stand-ins never pay); paying from the balance is done here.
 */
final class Wallet {

    private static final String WX_APP_ID = "wx5d7a1c0e3b9f2a64";
    private static final String WX_PARTNER_ID = "1482036501";
    private static final String WX_KEY = "standin-wechat-pay-key";
    /** Subject names of pay_type 4, 5, 6 (单科). */
    private static final String[] SUBJECTS = {"数学", "物理", "化学"};

    private final State s;
    /** Coupons {id, user_id, money, min_money, max_money, start, end, used}. */
    private final List<JsonObject> coupons = new ArrayList<>();
    /** Orders by order_id {order_id, user_id, pay_id, cash_id, pay, money, paid (time or absent)}. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private int lastCoupon;
    private int lastOrder;

    Wallet(State state) {
        s = state;
        s.list("products").addAll((JsonArray) s.seed.remove("subject_products"));
        for (JsonElement e : (JsonArray) s.seed.remove("balances")) {
            s.user(Json.num(e.getAsJsonObject(), "user_id")).money += e.getAsJsonObject().get("money").getAsDouble();
        }
        for (JsonElement e : (JsonArray) s.seed.remove("coupons")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject coupon = addCoupon(Json.num(c, "user_id"), c, Json.str(c, "date"));
            coupon.addProperty("used", Json.num(c, "used"));
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("pay_list", this::payList);
        routes.put("my_cash", this::myCash);
        routes.put("my_cash/use", this::cashCanUse);
        routes.put("exchange_code", this::exchangeCode);
        routes.put("create_order_v2", c -> c.arg.isEmpty() ? createOrder(c) : payByBalance(c.arg));
        routes.put("my_order", this::myOrder);
    }

    /** A coupon for user from a template {money, min_money, max_money, days} valid from the day start. */
    private JsonObject addCoupon(int userId, JsonObject template, String start) {
        long from = day(start);
        JsonObject coupon = Json.obj("id", ++lastCoupon, "user_id", userId, "money", template.get("money").getAsDouble(),
                "min_money", template.get("min_money").getAsDouble(), "max_money", template.get("max_money").getAsDouble(),
                "start", start, "end", State.day(from + Json.num(template, "days") * State.DAY), "used", 0);
        coupons.add(coupon);
        return coupon;
    }

    private static long day(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean expired(JsonObject coupon) {
        return Json.str(coupon, "end").compareTo(State.today()) < 0;
    }

    /** The app's MyCash item. */
    private static JsonObject cash(JsonObject c) {
        return Json.obj("id", Json.num(c, "id"), "money", c.get("money"), "min_money", c.get("min_money"),
                "max_money", c.get("max_money"), "start_time", Json.str(c, "start"), "end_time", Json.str(c, "end"),
                "isuse", Json.num(c, "used"), "isout", expired(c) ? 1 : 0);
    }

    private JsonObject product(String payId) {
        for (JsonElement e : s.list("products")) {
            if (Json.str(e.getAsJsonObject(), "pay_id").equals(payId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether coupon c of user u can pay for a product of this price now. */
    private static boolean fits(JsonObject c, User u, double price) {
        return Json.num(c, "user_id") == u.id && Json.num(c, "used") == 0 && !expired(c)
                && c.get("min_money").getAsDouble() <= price && price <= c.get("max_money").getAsDouble();
    }

    private JsonObject payList(Call c) {
        s.auth(c);
        List<JsonObject> pay = new ArrayList<>();
        for (JsonElement e : s.list("products")) {
            pay.add(e.getAsJsonObject());
        }
        pay.sort((a, b) -> Json.num(a, "pay_type") != Json.num(b, "pay_type")
                ? Json.num(a, "pay_type") - Json.num(b, "pay_type") : Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
        return Json.ok("", "results", Json.obj("closeOtherPay", false, "pay", pay));
    }

    private JsonObject myCash(Call c) {
        User u = s.auth(c);
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject coupon : coupons) {
            if (Json.num(coupon, "user_id") == u.id) {
                results.add(0, cash(coupon));
            }
        }
        return Json.ok("", "results", results);
    }

    private JsonObject cashCanUse(Call c) {
        User u = s.auth(c);
        JsonObject product = product(c.str("pay_id"));
        if (product == null) {
            return Json.error("商品不存在");
        }
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject coupon : coupons) {
            if (fits(coupon, u, product.get("price").getAsDouble())) {
                results.add(cash(coupon));
            }
        }
        return Json.ok("", "results", results);
    }

    /** A code of the seed (exchange_codes: points, coupon_codes: a coupon) works once. */
    private JsonObject exchangeCode(Call c) {
        User u = s.auth(c);
        String code = c.str("code") == null ? "" : c.str("code").trim().toUpperCase();
        JsonObject found = null;
        for (String key : new String[]{"exchange_codes", "coupon_codes"}) {
            for (JsonElement e : s.list(key)) {
                found = Json.str(e.getAsJsonObject(), "code").equalsIgnoreCase(code) ? e.getAsJsonObject() : found;
            }
        }
        if (found == null) {
            return Json.error("兑换码不存在");
        }
        if (!usedCodes.add(code)) {
            return Json.error("兑换码已被使用");
        }
        if (found.has("money")) {
            JsonObject coupon = addCoupon(u.id, found, State.today());
            return Json.ok("兑换成功，获得" + coupon.get("money").getAsBigDecimal().stripTrailingZeros().toPlainString() + "元优惠券");
        }
        u.point += Json.num(found, "point");
        return Json.ok("兑换成功，获得" + Json.num(found, "point") + "积分");
    }

    private JsonObject createOrder(Call c) {
        User u = s.auth(c);
        JsonObject product = product(String.valueOf(c.num("pay_id")));
        int pay = c.num("pay");
        if (product == null || Json.num(product, "pay_type") != c.num("pay_type")) {
            return Json.error("商品不存在");
        }
        if (pay != 0 && pay != 1 && pay != 3) {
            return Json.error("暂不支持该支付方式");
        }
        if (pay == 3 && Json.num(product, "pay_type") == 3) {
            return Json.error("余额充值不能使用余额支付");
        }
        double price = product.get("price").getAsDouble();
        double money = price;
        int cashId = c.num("cash_id");
        if (cashId != 0) {
            JsonObject coupon = null;
            for (JsonObject x : coupons) {
                coupon = Json.num(x, "id") == cashId && fits(x, u, price) ? x : coupon;
            }
            if (coupon == null) {
                return Json.error("优惠券不可用");
            }
            money = Math.max(0, price - coupon.get("money").getAsDouble());
        }
        if (pay == 3 && u.money < money) {
            return Json.error("余额不足");
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++lastOrder);
        JsonObject order = Json.obj("order_id", orderId, "user_id", u.id, "pay_id", Json.str(product, "pay_id"),
                "cash_id", cashId, "pay", pay, "money", money);
        orders.put(orderId, order);
        if (pay == 1) {
            return Json.ok("订单已创建", "order_id", orderId, "returnurl", s.address + "/pay/alipay_notify/" + orderId);
        }
        if (pay == 0) {
            // The prepay id is made up locally from a random UUID, whereas WeChat Pay issues it
            // from its unified order call, so no WeChat payment stands behind this order; only
            // payByBalance ever marks an order paid, and it accepts pay 3 alone.
            String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID
                    + "&prepayid=" + prepay + "&timestamp=" + time + "&key=" + WX_KEY).toUpperCase();
            return Json.ok("订单已创建", "order_id", orderId, "app_id", WX_APP_ID, "partner_id", WX_PARTNER_ID,
                    "prepay_id", prepay, "nonce_str", nonce, "time_stamp", time, "sign", sign);
        }
        return Json.ok("订单已创建", "order_id", orderId);
    }

    /** GET create_order_v2/{order_id}: pays a balance order, marks its coupon used and grants the product. */
    private JsonObject payByBalance(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || Json.num(order, "pay") != 3) {
            return Json.error("订单不存在");
        }
        if (order.has("paid")) {
            return Json.error("订单已支付");
        }
        User u = s.user(Json.num(order, "user_id"));
        double money = order.get("money").getAsDouble();
        if (u.money < money) {
            return Json.error("余额不足");
        }
        for (JsonObject coupon : coupons) {
            if (Json.num(coupon, "id") == Json.num(order, "cash_id")) {
                if (Json.num(coupon, "used") != 0) {
                    return Json.error("优惠券已使用");
                }
                coupon.addProperty("used", 1);
            }
        }
        u.money = Math.round((u.money - money) * 100) / 100.0;
        JsonObject product = product(Json.str(order, "pay_id"));
        int type = Json.num(product, "pay_type");
        int value = Json.num(product, "value");
        if (type == 1) {
            u.point += value;
        } else if (type == 3) {
            u.money += value;
        } else {
            int subject = 0;
            for (JsonElement e : s.list("subjects")) {
                JsonObject x = e.getAsJsonObject();
                subject = type >= 4 && type <= 6 && SUBJECTS[type - 4].equals(Json.str(x, "subject_name"))
                        ? Json.num(x, "subject_id") : subject;
            }
            u.addVip(subject, value);
        }
        order.addProperty("paid", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return Json.ok("支付成功", "order_id", orderId);
    }

    private JsonObject myOrder(Call c) {
        User u = s.auth(c);
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (Json.num(order, "user_id") == u.id && order.has("paid")) {
                results.add(0, Json.obj("id", Json.str(order, "order_id"),
                        "desc", Json.str(product(Json.str(order, "pay_id")), "content"),
                        "money", order.get("money"), "time", Json.str(order, "paid")));
            }
        }
        return Json.ok("", "results", results);
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
