package stub.backend;

import static stub.backend.Backend.d;
import static stub.backend.Backend.err;
import static stub.backend.Backend.money;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;
import static stub.backend.Backend.with;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's backend, oil-card part: a driver's cards and their recharge orders.
 * Card status: 3 mailed, waiting for the driver to confirm it arrived; 4 active; 5 reported lost;
 * 6 reissued; 7 being returned; 8 returned (texts in seed.json "cardStatusText"). Order status:
 * 1 unpaid; 2 paid (once the payment provider confirmed it, BackendStub.confirmPayment). A card's
 * rate as the app reads it: paying payAmount puts amount = payAmount * (2 - rate) on the card.
 */
final class OilCards {
    private final Backend backend;
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();   // by cardId
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();  // by orderId

    OilCards(Backend backend) {
        this.backend = backend;
        for (JsonElement e : backend.seed.getAsJsonArray("cards")) {
            JsonObject seeded = e.getAsJsonObject();
            JsonObject card = newCard(backend.byMobile(s(seeded, "driver")), seeded);
            setStatus(card, s(seeded, "status"));
            card.addProperty("amount", s(seeded, "amount"));
        }
    }

    JsonObject handle(String action, JsonObject d, JsonObject in) {
        if ("applyCard".equals(action)) {
            for (String key : new String[]{"name", "truckNo", "mobile", "prov", "city", "address"}) {
                if (s(in, key).trim().isEmpty()) {
                    return err("1001", "请填写完整的申请信息");
                }
            }
            newCard(d, in);
            return ok("申请成功，油卡已寄出");
        }
        if ("getCardList".equals(action)) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject card : cards.values()) {
                if (s(card, "driver").equals(s(d, "uid"))) {
                    rows.add(0, copy(new JsonObject(), card, "cardId", "name", "mobile", "truckNo", "cardType", "status", "statusDesc",
                            "amount", "payAmount", "orderDate", "applyDate", "rate", "cardNo"));
                }
            }
            return Backend.page(rows, in, "cardList", ok(""));
        }
        JsonObject order = orders.get(s(in, "orderId"));
        JsonObject card = order != null ? cards.get(s(order, "cardId")) : cards.get(s(in, "cardId"));
        if (card == null || !s(card, "driver").equals(s(d, "uid"))) {
            return action.matches("getCardView|getBackCardView|postBackCard|getRefundCardView|reApplyCard|confirmCard"
                    + "|postCardOrder|getCardOrderList|payCardOrder|getCardAlipayParm") ? err("1001", "油卡或订单不存在") : null;
        }
        String status = s(card, "status");
        switch (action) {
            case "getCardView":
                return view(card, "cardId", "name", "mobile", "truckNo", "status", "statusDesc", "cardType", "rate",
                        "address", "pmobile", "orderDate", "applyDate");
            case "confirmCard":
                return "3".equals(status) ? setStatus(card, "4") : err("1001", "油卡状态有误");
            case "reApplyCard":
                if (!"4".equals(status) || !s(in, "type").matches("[12]")) {
                    return err("1001", "油卡状态有误");
                }
                for (String key : new String[]{"demo", "name", "mobile", "prov", "city", "district", "address"}) {
                    card.addProperty("mail" + key, s(in, key));
                }
                return setStatus(card, "1".equals(s(in, "type")) ? "5" : "6");
            case "getBackCardView":
                JsonObject back = backend.seed.getAsJsonObject("cardBack");
                return view(back, "name", "address", "mobile");
            case "postBackCard":
                if (!"4".equals(status) || !s(in, "backType").matches("[12]")) {
                    return err("1001", "油卡状态有误");
                }
                card.addProperty("backType", s(in, "backType"));
                card.addProperty("backDate", Backend.date(System.currentTimeMillis()));
                return setStatus(card, "7");
            case "getRefundCardView":
                return "7".equals(status) || "8".equals(status)
                        ? view(card, "cardId", "cardNo", "cardType", "backType", "backDate") : err("1001", "油卡未退卡");
            case "postCardOrder":
                double amount = d(in, "amount");
                if (!"4".equals(status) || amount <= 0) {
                    return err("1001", "油卡状态或金额有误");
                }
                String id = backend.nextId();
                order = with(with(with(new JsonObject(), "orderId", id), "orderCode", "YK" + id), "cardId", s(card, "cardId"));
                order.addProperty("amount", money(amount));
                order.addProperty("payAmount", money(d(in, "payAmount")));
                order.addProperty("orderDate", Backend.date(System.currentTimeMillis()));
                order.addProperty("dealDate", "");
                orders.put(id, order);
                orderStatus(order, "1");
                return view(order, "orderId", "orderCode", "amount", "payAmount");
            case "getCardOrderList":
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : orders.values()) {
                    if (s(o, "cardId").equals(s(card, "cardId"))) {
                        JsonObject row = copy(new JsonObject(), o, "orderId", "orderCode", "cardId", "status", "statusDesc", "amount",
                                "payAmount", "orderDate", "dealDate");
                        for (String key : new String[]{"name", "mobile", "truckNo", "cardType", "cardNo"}) {
                            row.addProperty(key, s(card, key));
                        }
                        rows.add(0, with(row, "indate", s(o, "orderDate")));
                    }
                }
                return Backend.page(rows, in, "orderList", ok(""));
            case "getCardAlipayParm":
                if (!"1".equals(s(order, "status"))) {
                    return err("1008", "订单已支付");
                }
                JsonObject parm = view(order, "orderCode");
                parm.addProperty("subject", "油卡充值 " + s(card, "cardNo"));
                parm.addProperty("total", s(order, "payAmount"));
                return with(parm, "notifyUrl", backend.host + "/notify");
            case "payCardOrder":
                if ("1".equals(s(order, "status"))) {
                    return err("1005", "尚未收到支付结果");
                }
                if (order.has("reported")) {
                    return err("1008", "订单已处理");
                }
                order.addProperty("reported", true);
                return ok("充值成功");
            default:
                return null;
        }
    }

    /** The payment provider's notice: the order is paid and its amount goes onto the card. */
    boolean paid(String orderCode) {
        for (JsonObject order : orders.values()) {
            if (s(order, "orderCode").equals(orderCode) && "1".equals(s(order, "status"))) {
                JsonObject card = cards.get(s(order, "cardId"));
                card.addProperty("amount", money(d(card, "amount") + d(order, "amount")));
                card.addProperty("payAmount", money(d(card, "payAmount") + d(order, "payAmount")));
                card.addProperty("orderDate", Backend.date(System.currentTimeMillis()));
                order.addProperty("dealDate", Backend.date(System.currentTimeMillis()));
                orderStatus(order, "2");
                return true;
            }
        }
        return false;
    }

    /** A new card for the driver, mailed at once (status 3). */
    private JsonObject newCard(JsonObject d, JsonObject in) {
        JsonObject card = new JsonObject();
        String id = backend.nextId();
        JsonObject type = backend.seed.getAsJsonObject("cardType");
        card.addProperty("cardId", id);
        card.addProperty("driver", s(d, "uid"));
        card.addProperty("cardNo", s(type, "prefix") + String.format("%012d", Long.parseLong(id)));
        card.addProperty("cardType", s(type, "name"));
        card.addProperty("rate", s(type, "rate"));
        for (String key : new String[]{"name", "truckNo", "mobile", "pmobile", "prov", "city", "district"}) {
            card.addProperty(key, s(in, key));
        }
        card.addProperty("address", s(in, "prov") + (s(in, "city").equals(s(in, "prov")) ? "" : s(in, "city"))
                + s(in, "district") + s(in, "address"));
        card.addProperty("amount", "0");
        card.addProperty("payAmount", "0");
        card.addProperty("orderDate", "");
        card.addProperty("applyDate", Backend.date(System.currentTimeMillis()));
        cards.put(id, card);
        setStatus(card, "3");
        return card;
    }

    private JsonObject setStatus(JsonObject card, String status) {
        card.addProperty("status", status);
        card.addProperty("statusDesc", s(backend.seed.getAsJsonObject("cardStatusText"), status));
        return ok(s(card, "statusDesc"));
    }

    private void orderStatus(JsonObject order, String status) {
        order.addProperty("status", status);
        order.addProperty("statusDesc", "1".equals(status) ? "待支付" : "充值成功");
    }

    /** The source's values under keys, in an answer (code "0") or a list row. */
    private static JsonObject view(JsonObject source, String... keys) {
        return copy(ok(""), source, keys);
    }

    private static JsonObject copy(JsonObject out, JsonObject source, String... keys) {
        for (String key : keys) {
            out.addProperty(key, s(source, key));
        }
        return out;
    }
}
