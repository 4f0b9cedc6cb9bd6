package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's backend: its state (seeded from seed.json) and the driver, order,
 * wallet and message actions; OilCards holds the oil-card ones. Every answer has "code" ("0" on
 * success) and "msg"; lists page by page and pageSize. Codes: 1001 bad request or state,
 * 1002 wrong SMS code, 1003 wrong password, 1004 balance too low, 1005 not paid yet, 1008 already
 * done, 1010 mobile registered, 1011 mobile not registered, 1019 profile incomplete,
 * 4001 already rated, 4003 cargo taken by another driver, 9004 not logged in or a sign that
 * doesn't match the uid's latest login.
 */
final class Backend {
    final String host;
    final JsonObject seed;
    final Map<String, JsonObject> drivers = new LinkedHashMap<>();   // by uid
    final Map<String, String> sessions = new HashMap<>();            // uid -> token of the live login
    final Map<String, String> smsCodes = new HashMap<>();            // mobile -> last code issued
    final Map<String, JsonObject> cargos = new LinkedHashMap<>();    // by cargoId
    final Map<String, JsonObject> shippers = new HashMap<>();        // by mobile
    final Map<String, byte[]> images = new HashMap<>();              // uploaded photos by file name
    final List<JsonObject> feedback = new ArrayList<>();
    final OilCards oilCards;
    private final SecureRandom random = new SecureRandom();
    private JsonObject lastPush;
    private int lastId = 10000;

    Backend(String host) throws IOException {
        this.host = host;
        // Nothing in this stub is saved: every map is filled fresh at construction, so a restart
        // loses registrations, orders, photos and feedback.
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("shippers")) {
            shippers.put(s(e.getAsJsonObject(), "mobile"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("drivers")) {
            JsonObject seeded = e.getAsJsonObject();
            JsonObject d = newDriver(s(seeded, "mobile"), md5(s(seeded, "password")), "");
            for (String key : seeded.keySet()) {
                if (!key.equals("password")) {
                    d.add(key, seeded.get(key));
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("cargos")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("status", "1");
            c.addProperty("driver", "");
            c.addProperty("payStatus", "20");
            c.addProperty("indate", date(now));
            c.addProperty("deliverDate", date(now + c.get("deliverHours").getAsLong() * 3600000L));
            JsonArray stops = c.getAsJsonArray("contacts");
            for (int i = 0; i < stops.size(); i++) {
                JsonObject stop = stops.get(i).getAsJsonObject();
                stop.addProperty("contractId", s(c, "cargoId") + "0" + (i + 1));
                stop.addProperty("billno", s(c, "cargoCode") + "-" + (i + 1));
                stop.addProperty("arriveStatus", "0");
            }
            JsonObject type = truckType(s(c, "truckType"));
            double mileageFee = "1".equals(s(c, "priceType"))
                    ? Math.max(0, d(c, "sysMileage") - d(type, "fromMileage")) * d(type, "overPrice") : 0;
            double total = "1".equals(s(c, "priceType"))
                    ? d(c, "startFee") + mileageFee + d(c, "timeFee") + d(c, "carryFee") : d(c, "price");
            double serviceFee = 0;
            for (JsonElement service : c.getAsJsonArray("services")) {
                serviceFee += d(service.getAsJsonObject(), "amountService");
            }
            c.addProperty("mileageFee", money(mileageFee));
            c.addProperty("total", money(total));
            c.addProperty("serviceFee", money(serviceFee));
            c.addProperty("payable", money(total - serviceFee));
            cargos.put(s(c, "cargoId"), c);
        }
        oilCards = new OilCards(this);
    }

    /** One action; null for an unknown one. */
    synchronized JsonObject handle(String action, JsonObject in, String fileName, byte[] file) {
        switch (action) {
            case "getSmsCode":
                return smsCode(in);
            case "register":
                return register(in);
            case "login":
                return login(in);
            case "findPassword":
                return findPassword(in);
            default:
                break;
        }
        JsonObject d = drivers.get(s(in, "uid"));
        String token = sessions.get(s(in, "uid"));
        if (d == null || token == null || !md5(s(in, "uid") + token + action + s(in, "timestamp")).equals(s(in, "sign"))) {
            return err("9004", "登录已失效，请重新登录");
        }
        switch (action) {
            case "logout":
                sessions.remove(s(d, "uid"));
                d.addProperty("status", "0");
                return ok("已退出登录");
            case "rePassword":
                if (!s(d, "password").equals(s(in, "password"))) {
                    return err("1003", "原密码错误");
                }
                if (s(in, "newPassword").isEmpty()) {
                    return err("1001", "请输入新密码");
                }
                d.addProperty("password", s(in, "newPassword"));
                return ok("密码修改成功");
            case "setReference":
                return setReference(d, s(in, "pmobile"));
            case "setStatus":
                d.addProperty("status", "1".equals(s(in, "status")) ? "1" : "0");
                return ok("1".equals(s(d, "status")) ? "已上线" : "已下线");
            case "postPosition":
                return postPosition(d, in);
            case "getHomeView":
                return homeView(d);
            case "getUserInfo":
                return userInfo(d);
            case "reUserInfo":
                return reUserInfo(d, in);
            case "uploadImg":
                return uploadImg(d, in, fileName, file);
            case "getTruckType":
                JsonArray types = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("truckTypes")) {
                    JsonObject type = e.getAsJsonObject().deepCopy();
                    type.remove("brands");
                    types.add(type);
                }
                return with(ok(""), "typeList", types);
            case "getTruckBrand":
                JsonObject type = truckType(s(in, "truckType"));
                return type == null ? err("1001", "车型有误") : with(ok(""), "brandList", type.get("brands").deepCopy());
            case "getTradingHall":
                return tradingHall(d, in);
            case "confirmHold":
                return confirmHold(d, in);
            case "getCargoList":
                return cargoList(d, in);
            case "getCargoView":
            case "getCargoFeeView":
            case "sendArriveCode":
            case "confirmReceive":
            case "confirmArrive":
            case "postAppraise":
            case "getWaitAppraiseView":
            case "getAppraiseView":
                return cargoAction(action, d, in);
            case "getBalanceList":
                return page(log(d, "balanceLog"), in, "logList", with(ok(""), "total", s(d, "balance")));
            case "getScoreList":
                return page(log(d, "scoreLog"), in, "logList", with(ok(""), "total", s(d, "score")));
            case "getBankList":
                JsonArray banks = new JsonArray();
                for (JsonElement bank : seed.getAsJsonArray("banks")) {
                    banks.add(with(new JsonObject(), "name", bank.getAsString()));
                }
                return with(ok(""), "bankList", banks);
            case "withdraw":
                return withdraw(d, in);
            case "getMessageList":
                return messageList(d, in);
            case "getMessageView":
                return messageView(d, s(in, "msgId"));
            case "postFeedback":
                if (s(in, "content").trim().isEmpty() && file == null) {
                    return err("1001", "请填写反馈内容");
                }
                JsonObject entry = with(with(new JsonObject(), "uid", s(d, "uid")), "content", s(in, "content"));
                entry.addProperty("img", file == null ? "" : saveImage(s(d, "uid") + "_feedback", fileName, file));
                entry.addProperty("indate", date(System.currentTimeMillis()));
                feedback.add(entry);
                return ok("感谢您的反馈");
            case "getShareUrl":
                return with(with(ok(""), "url", host + "/share?pmobile=" + s(d, "mobile")), "img", s(seed, "shareImg"));
            default:
                return oilCards.handle(action, d, in);
        }
    }

    /** What tests and people may read or do (see BackendStub): sms, arrive, push, review, feedback. */
    synchronized String control(String query, Map<String, Object> q) {
        switch (String.valueOf(query)) {
            case "sms":
                return smsCodes.getOrDefault((String) q.get("mobile"), "");
            case "arrive":
                JsonObject c = cargos.get((String) q.get("cargoId"));
                return c == null ? "" : s(c, "arriveCode");
            case "push":
                return lastPush == null ? "" : lastPush.toString();
            case "feedback":
                return feedback.isEmpty() ? "" : feedback.get(feedback.size() - 1).toString();
            case "review":
                JsonObject d = byMobile((String) q.get("mobile"));
                if (d == null) {
                    return "unknown";
                }
                d.addProperty("chkStatus", (String) q.get("chkStatus"));
                d.addProperty("chkMsg", (String) q.getOrDefault("chkMsg", ""));
                return "ok";
            default:
                return null;
        }
    }

    /** The payment provider's notice that the recharge order with this code is paid (BackendStub.confirmPayment). */
    synchronized boolean paid(String orderCode) {
        return oilCards.paid(orderCode);
    }

    synchronized byte[] image(String name) {
        return images.get(name);
    }

    // ---- account

    private JsonObject smsCode(JsonObject in) {
        String mobile = s(in, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return err("1001", "手机号格式有误");
        }
        boolean registered = byMobile(mobile) != null;
        if ("1".equals(s(in, "smsType")) && registered) {
            return err("1010", "该手机号已注册");
        }
        if (!"1".equals(s(in, "smsType")) && !registered) {
            return err("1011", "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // The code is only printed to the console and readable through control("sms"); no text
        // message goes to the phone.
        System.out.println("[backend] SMS to " + mobile + ": code " + code);
        return ok("验证码已发送");
    }

    /** Checks and uses up the SMS code issued for this mobile. */
    private boolean takeSmsCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private JsonObject register(JsonObject in) {
        String mobile = s(in, "mobile");
        if (byMobile(mobile) != null) {
            return err("1010", "该手机号已注册");
        }
        if (s(in, "password").isEmpty()) {
            return err("1001", "请输入密码");
        }
        if (!takeSmsCode(mobile, s(in, "smsCode"))) {
            return err("1002", "验证码错误");
        }
        JsonObject d = newDriver(mobile, s(in, "password"), s(in, "pmobile"));
        return session(d, ok("注册成功"));
    }

    private JsonObject login(JsonObject in) {
        JsonObject d = byMobile(s(in, "mobile"));
        if (d == null) {
            return err("1011", "该手机号未注册");
        }
        if (!s(d, "password").equals(s(in, "password"))) {
            return err("1003", "密码错误");
        }
        JsonObject out = session(d, ok("登录成功"));
        out.addProperty("flag", complete(d) ? "1" : "0");
        String active = "";
        for (JsonObject c : cargos.values()) {
            if (s(c, "driver").equals(s(d, "uid")) && ("2".equals(s(c, "status")) || "3".equals(s(c, "status")))) {
                active = s(c, "cargoId");
            }
        }
        out.addProperty("cargoId", active);
        return out;
    }

    private JsonObject session(JsonObject d, JsonObject out) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(s(d, "uid"), token);
        d.addProperty("loginAt", System.currentTimeMillis());
        out.addProperty("uid", s(d, "uid"));
        out.addProperty("token", token);
        return out;
    }

    private JsonObject findPassword(JsonObject in) {
        JsonObject d = byMobile(s(in, "mobile"));
        if (d == null) {
            return err("1011", "该手机号未注册");
        }
        if (s(in, "password").isEmpty()) {
            return err("1001", "请输入新密码");
        }
        if (!takeSmsCode(s(in, "mobile"), s(in, "smsCode"))) {
            return err("1002", "验证码错误");
        }
        d.addProperty("password", s(in, "password"));
        return ok("密码已重置");
    }

    private JsonObject setReference(JsonObject d, String pmobile) {
        if (!s(d, "pmobile").isEmpty()) {
            return err("1001", "已设置过推荐人");
        }
        if (pmobile.equals(s(d, "mobile")) || byMobile(pmobile) == null) {
            return err("1011", "推荐人未注册");
        }
        d.addProperty("pmobile", pmobile);
        return ok("推荐人已设置");
    }

    /** Stores the position and offers the driver one open cargo near it (a pushCargo push). */
    private JsonObject postPosition(JsonObject d, JsonObject in) {
        for (String key : new String[]{"lat", "lng", "angle", "speed"}) {
            d.addProperty(key, s(in, key));
        }
        JsonArray offered = d.has("offered") ? d.getAsJsonArray("offered") : new JsonArray();
        d.add("offered", offered);
        for (JsonObject c : cargos.values()) {
            double km = distance(c, d(in, "lat"), d(in, "lng"));
            if (complete(d) && "1".equals(s(c, "status")) && !offered.contains(c.get("cargoId"))
                    && km >= 0 && km <= d(seed, "offerRadiusKm")) {
                offered.add(c.get("cargoId"));
                push(d, with(with(new JsonObject(), "action", "pushCargo"), "cargoId", s(c, "cargoId")));
                break;
            }
        }
        return ok("");
    }

    // ---- profile

    private JsonObject homeView(JsonObject d) {
        JsonObject out = ok("");
        for (String key : new String[]{"name", "truckNo", "level", "status", "score", "balance", "chkMsg", "chkStatus", "mobile"}) {
            out.addProperty(key, s(d, key));
        }
        out.addProperty("face", s(d, "img1"));
        out.addProperty("todayOnlineTime", String.format(Locale.ROOT, "%.1f",
                (System.currentTimeMillis() - d.get("loginAt").getAsLong()) / 3600000.0));
        out.addProperty("messageNum", String.valueOf(unread(d)));
        String today = date(System.currentTimeMillis()).substring(0, 10);
        int all = 0;
        int todayCount = 0;
        for (JsonObject c : cargos.values()) {
            if (s(c, "driver").equals(s(d, "uid"))) {
                all++;
                todayCount += s(c, "holdDate").startsWith(today) ? 1 : 0;
            }
        }
        double income = 0;
        for (JsonObject entry : log(d, "balanceLog")) {
            income += "1".equals(s(entry, "type")) && s(entry, "indate").startsWith(today) ? d(entry, "amount") : 0;
        }
        out.addProperty("cargoNum", String.valueOf(all));
        out.addProperty("todayCargoNum", String.valueOf(todayCount));
        out.addProperty("todayIncome", money(income));
        counts(d, out);
        return out;
    }

    private JsonObject userInfo(JsonObject d) {
        JsonObject out = ok("");
        for (String key : new String[]{"name", "idcard", "truckNo", "brand", "truckType", "truckLength", "truckWeight", "pmobile", "brandType"}) {
            out.addProperty(key, s(d, key));
        }
        JsonObject type = truckType(s(d, "truckType"));
        out.addProperty("truckTypeName", type == null ? "" : s(type, "name"));
        String[] photos = {"faceImg", "idcardImg", "driverImg", "travelImg", "optImg", "truckImg"};
        for (int i = 0; i < photos.length; i++) {
            out.addProperty(photos[i], s(d, "img" + (i + 1)));
        }
        return out;
    }

    private JsonObject reUserInfo(JsonObject d, JsonObject in) {
        JsonObject type = truckType(s(in, "truckType"));
        if (s(in, "name").isEmpty() || s(in, "idCardNo").isEmpty() || s(in, "truckNo").isEmpty()) {
            return err("1001", "资料不完整");
        }
        if (type == null) {
            return err("1001", "车型有误");
        }
        d.addProperty("name", s(in, "name"));
        d.addProperty("idcard", s(in, "idCardNo"));
        d.addProperty("truckNo", s(in, "truckNo"));
        d.addProperty("truckType", s(type, "type"));
        d.addProperty("brand", s(in, "brand"));
        d.addProperty("brandType", s(in, "brandType"));
        d.addProperty("truckLength", in.has("truckLength") ? s(in, "truckLength") : s(type, "truckSize"));
        d.addProperty("truckWeight", in.has("truckWeight") ? s(in, "truckWeight") : s(type, "truckWeight"));
        d.addProperty("chkStatus", "0");
        d.addProperty("chkMsg", "资料审核中");
        return ok("资料提交成功");
    }

    private JsonObject uploadImg(JsonObject d, JsonObject in, String fileName, byte[] file) {
        int type = (int) d(in, "type");
        if (type < 1 || type > 6 || file == null || file.length == 0) {
            return err("1001", "请选择图片");
        }
        d.addProperty("img" + type, saveImage(s(d, "uid") + "_" + type, fileName, file));
        return ok("上传成功");
    }

    /** Keeps the photo and answers the URL it is served under. */
    private String saveImage(String prefix, String fileName, byte[] file) {
        String name = prefix + "_" + nextId() + (fileName != null && fileName.contains(".")
                ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg");
        // The photo bytes stay only in this in-memory map and are served under host/img/ only
        // while the process runs.
        images.put(name, file);
        return host + "/img/" + name;
    }

    // ---- cargo

    private JsonObject tradingHall(JsonObject d, JsonObject in) {
        List<JsonObject> rows = new ArrayList<>();
        int today = 0;
        for (JsonObject c : cargos.values()) {
            today += s(c, "indate").startsWith(date(System.currentTimeMillis()).substring(0, 10)) ? 1 : 0;
            if ("1".equals(s(c, "status"))) {
                JsonObject row = new JsonObject();
                row.addProperty("cargoId", s(c, "cargoId"));
                row.addProperty("shipmentTime", s(c, "deliverDate"));
                row.addProperty("truckType", truckTypeName(c));
                row.addProperty("distance", money(Math.max(0, distance(c, in.has("lat") ? d(in, "lat") : d(d, "lat"),
                        in.has("lng") ? d(in, "lng") : d(d, "lng")))));
                row.addProperty("sysMileage", s(c, "sysMileage"));
                row.addProperty("amount", s(c, "total"));
                row.add("contactList", contacts(c));
                rows.add(row);
            }
        }
        JsonObject out = ok("");
        out.addProperty("cargoNum", String.valueOf(today));
        out.addProperty("driverNum", String.valueOf(sessions.size()));
        return page(rows, in, "cargoInfo", out);
    }

    private JsonObject confirmHold(JsonObject d, JsonObject in) {
        JsonObject c = cargos.get(s(in, "cargoId"));
        if (c == null) {
            return err("1001", "订单不存在");
        }
        if (!s(c, "driver").isEmpty() && !s(c, "driver").equals(s(d, "uid"))) {
            return err("4003", "订单已被其他司机抢走");
        }
        if (!"1".equals(s(c, "status"))) {
            return err("1001", "该订单已不可抢");
        }
        if (!complete(d)) {
            return err("1019", "请先完善个人资料再抢单");
        }
        if (s(c, "driver").isEmpty()) {
            c.addProperty("driver", s(d, "uid"));
            c.addProperty("status", "2");
            c.addProperty("holdDate", date(System.currentTimeMillis()));
            c.addProperty("holdAt", System.nanoTime());
            statusPush(d, c);
            sendArriveCode(c);
        }
        return ok("抢单成功");
    }

    private JsonObject cargoList(JsonObject d, JsonObject in) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : cargos.values()) {
            if (s(c, "driver").equals(s(d, "uid")) && ("0".equals(s(in, "status")) || s(c, "status").equals(s(in, "status")))) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("holdAt").getAsLong(), a.get("holdAt").getAsLong()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"cargoId", "cargoCode", "deliverDate", "indate", "sysMileage", "cargoType", "payStatus"}) {
                row.addProperty(key, s(c, key));
            }
            row.addProperty("status", statusText(c));
            row.addProperty("sysAmount", s(c, "total"));
            row.addProperty("truckType", truckTypeName(c));
            row.addProperty("driverMobile", s(d, "mobile"));
            row.addProperty("billno", s(c, "cargoCode"));
            row.add("contactList", contacts(c));
            rows.add(row);
        }
        return page(rows, in, "cargoList", ok(""));
    }

    /** The actions on one cargo the driver holds (getCargoView also shows open cargo). */
    private JsonObject cargoAction(String action, JsonObject d, JsonObject in) {
        JsonObject c = cargos.get(s(in, "cargoId"));
        if (c == null) {
            return err("1001", "订单不存在");
        }
        boolean mine = s(c, "driver").equals(s(d, "uid"));
        if (!mine && !("getCargoView".equals(action) && s(c, "driver").isEmpty())) {
            return err("4003", "订单已被其他司机抢走");
        }
        String status = s(c, "status");
        switch (action) {
            case "getCargoView":
                return cargoView(c, d, in);
            case "getCargoFeeView":
                JsonObject fee = ok("");
                for (String key : new String[]{"cargoCode", "startFee", "timeFee", "carryFee", "serviceFee", "total",
                        "payType", "priceType", "mileageFee"}) {
                    fee.addProperty(key, s(c, key));
                }
                fee.addProperty("mileage", s(c, "sysMileage"));
                fee.addProperty("shipperTotal", s(c, "total"));
                fee.addProperty("cardId", "");
                return fee;
            case "sendArriveCode":
                return sendArriveCode(c) ? ok("验证码已发送至收发货人") : err("1001", "当前站点无需验证码");
            case "confirmReceive":
            case "confirmArrive":
                return sign(c, d, in, "confirmReceive".equals(action) ? "2" : "3");
            case "postAppraise":
                if ("9".equals(status)) {
                    return err("4001", "该订单已评价");
                }
                int score = (int) d(in, "score");
                if (score < 1 || score > 5) {
                    return err("1001", "请选择评价星级");
                }
                if (!"8".equals(status)) {
                    return err("1001", "订单状态有误");
                }
                c.addProperty("driverScore", String.valueOf(score));
                c.addProperty("appraiseDate", date(System.currentTimeMillis()));
                c.addProperty("status", "9");
                statusPush(d, c);
                return ok("评价成功");
            case "getWaitAppraiseView":
            case "getAppraiseView":
                if (!"8".equals(status) && !"9".equals(status)) {
                    return err("1001", "订单尚未送达");
                }
                JsonObject shipper = shippers.get(s(c, "shipper"));
                JsonObject out = ok("");
                out.addProperty("cargoId", s(c, "cargoId"));
                out.addProperty("shipperName", s(shipper, "name"));
                out.addProperty("shipperFace", s(shipper, "face"));
                out.addProperty("shipperMobile", s(shipper, "mobile"));
                out.addProperty("appraiseStar", money(star(shipper)));
                out.addProperty("chkStatus", s(shipper, "chkStatus"));
                if ("getWaitAppraiseView".equals(action)) {
                    out.addProperty("cargoAmount", s(c, "payable"));
                    out.addProperty("payer", s(c, "payer"));
                } else if ("9".equals(status)) {
                    JsonObject mineRating = with(new JsonObject(), "score", s(c, "driverScore"));
                    out.add("driverAppraise", with(mineRating, "indate", s(c, "appraiseDate")));
                    out.add("shipperAppraise", with(with(new JsonObject(), "score", s(c, "shipperScore")), "indate", s(c, "shipperDate")));
                }
                return out;
            default:
                return null;
        }
    }

    /**
     * confirmReceive (order status 2, pickup stops) and confirmArrive (status 3, the other stops):
     * signs the given stop or the first pending one; a stop with isMessageSign wants the code
     * issued for it. The last pickup moves the order to 3, the last delivery to 8; the next stop's
     * code goes out.
     */
    private JsonObject sign(JsonObject c, JsonObject d, JsonObject in, String phase) {
        if (!phase.equals(s(c, "status"))) {
            return err("1001", "订单状态有误");
        }
        JsonObject stop = nextStop(c, s(in, "contractId"));
        if (stop == null) {
            return err("1001", "站点有误");
        }
        if (!"0".equals(s(stop, "isMessageSign"))) {
            if (s(in, "smsCode").isEmpty() || !s(in, "smsCode").equals(s(c, "arriveCode"))
                    || !s(stop, "contractId").equals(s(c, "arriveStop"))) {
                return err("1002", "验证码错误");
            }
            c.remove("arriveCode");
        }
        stop.addProperty("arriveStatus", "1");
        stop.addProperty("signDate", date(System.currentTimeMillis()));
        if (nextStop(c, "") == null) {
            c.addProperty("status", "2".equals(phase) ? "3" : "8");
            statusPush(d, c);
            if ("3".equals(phase)) {
                deliver(c, d);
            }
        }
        sendArriveCode(c);
        return ok("2".equals(phase) ? "确认接货成功" : "确认送达成功");
    }

    /** Sends the contact of the order's next stop its SMS code when that stop wants one; false when it doesn't. */
    private boolean sendArriveCode(JsonObject c) {
        JsonObject stop = nextStop(c, "");
        if (stop == null || "0".equals(s(stop, "isMessageSign"))) {
            return false;
        }
        c.addProperty("arriveCode", String.format("%06d", random.nextInt(1000000)));
        c.addProperty("arriveStop", s(stop, "contractId"));
        // As with login codes, the stop's code is only printed and kept on the order for
        // control("arrive"); no SMS reaches the contact.
        System.out.println("[backend] SMS to " + s(stop, "mobile") + ": " + s(c, "arriveCode"));
        return true;
    }

    /** The pending stop of the order's phase: the one named, or else the first. */
    private JsonObject nextStop(JsonObject c, String contractId) {
        boolean pickup = "2".equals(s(c, "status"));
        for (JsonElement e : c.getAsJsonArray("contacts")) {
            JsonObject stop = e.getAsJsonObject();
            if ("0".equals(s(stop, "arriveStatus")) && pickup == "1".equals(s(stop, "type"))
                    && (contractId.isEmpty() || contractId.equals(s(stop, "contractId")))) {
                return stop;
            }
        }
        return null;
    }

    /** The shipper pays the freight and rates the driver (its "rates"): the driver's balance and score go up. */
    private void deliver(JsonObject c, JsonObject d) {
        // No shipper takes part in this stub: payment and the shipper's rating are applied as soon
        // as the last delivery stop is signed.
        String now = date(System.currentTimeMillis());
        c.addProperty("payStatus", "10");
        c.addProperty("shipperScore", s(shippers.get(s(c, "shipper")), "rates"));
        c.addProperty("shipperDate", now);
        d.addProperty("balance", money(d(d, "balance") + d(c, "payable")));
        JsonObject entry = with(with(new JsonObject(), "indate", now), "amount", s(c, "payable"));
        addLog(d, "balanceLog", with(with(entry, "demo", "运费收入 " + s(c, "cargoCode")), "type", "1"));
        int score = seed.get("scorePerOrder").getAsInt();
        d.addProperty("score", String.valueOf((int) d(d, "score") + score));
        entry = with(with(new JsonObject(), "indate", now), "score", String.valueOf(score));
        addLog(d, "scoreLog", with(with(entry, "demo", "完成订单 " + s(c, "cargoCode")), "type", "1"));
        JsonObject pay = with(new JsonObject(), "action", "payCargo");
        pay.addProperty("shipperName", s(shippers.get(s(c, "shipper")), "name"));
        push(d, with(pay, "cargoAmount", s(c, "payable")));
    }

    private JsonObject cargoView(JsonObject c, JsonObject d, JsonObject in) {
        JsonObject out = ok("");
        for (String key : new String[]{"cargoId", "cargoCode", "deliverDate", "indate", "sysMileage", "cargoType",
                "other", "demo", "payer", "sendType", "payStatus"}) {
            out.addProperty(key, s(c, key));
        }
        JsonObject holder = drivers.get(s(c, "driver"));
        out.addProperty("cargoNo", s(c, "cargoCode"));
        out.addProperty("status", statusText(c));
        out.addProperty("sysAmount", s(c, "total"));
        out.addProperty("truckType", truckTypeName(c));
        out.addProperty("driverName", s(holder, "name"));
        out.addProperty("driverMobile", s(holder, "mobile"));
        out.addProperty("truckNo", s(holder, "truckNo"));
        out.addProperty("cargoDate", s(c, "holdDate"));
        out.addProperty("cargoLat", s(holder, "lat"));
        out.addProperty("cargoLng", s(holder, "lng"));
        JsonObject shipper = shippers.get(s(c, "shipper"));
        out.addProperty("shipperName", s(shipper, "name"));
        out.addProperty("shipperMobile", s(shipper, "mobile"));
        out.addProperty("shipperFace", s(shipper, "face"));
        out.addProperty("shipperStatus", s(shipper, "chkStatus"));
        out.addProperty("shipperStar", String.valueOf(Math.round(star(shipper))));
        double lat = in.has("lat") ? d(in, "lat") : d(d, "lat");
        double lng = in.has("lng") ? d(in, "lng") : d(d, "lng");
        out.addProperty("distance", money(Math.max(0, distance(c, lat, lng))));
        for (JsonElement e : c.getAsJsonArray("contacts")) {
            String type = s(e.getAsJsonObject(), "type");
            if ("1".equals(type) && !out.has("fromAddress")) {
                out.addProperty("fromAddress", s(e.getAsJsonObject(), "address"));
            } else if ("2".equals(type)) {
                out.addProperty("endAddress", s(e.getAsJsonObject(), "address"));
            }
        }
        out.add("contactList", contacts(c));
        JsonArray services = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("services")) {
            JsonObject service = e.getAsJsonObject().deepCopy();
            service.addProperty("serviceUrl", "");
            service.addProperty("serviceUrl2", "");
            services.add(service);
        }
        out.add("serviceList", services);
        return out;
    }

    private JsonArray contacts(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("contacts")) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"name", "mobile", "address", "type", "lat", "lng", "billno", "arriveStatus",
                    "isMessageSign", "contractId"}) {
                row.addProperty(key, s(e.getAsJsonObject(), key));
            }
            list.add(row);
        }
        return list;
    }

    /** Kilometres from (lat, lng) to the cargo's first stop, -1 without a position. */
    private static double distance(JsonObject c, double lat, double lng) {
        if (lat == 0 && lng == 0) {
            return -1;
        }
        JsonObject stop = c.getAsJsonArray("contacts").get(0).getAsJsonObject();
        double dLat = Math.toRadians(d(stop, "lat") - lat);
        double dLng = Math.toRadians(d(stop, "lng") - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(d(stop, "lat"))) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** The shipper's star: the seeded rating and every rating drivers gave, averaged. */
    private double star(JsonObject shipper) {
        double sum = d(shipper, "star");
        int n = 1;
        for (JsonObject c : cargos.values()) {
            if (s(c, "shipper").equals(s(shipper, "mobile")) && c.has("driverScore")) {
                sum += d(c, "driverScore");
                n++;
            }
        }
        return sum / n;
    }

    private String statusText(JsonObject c) {
        return s(seed.getAsJsonObject("statusText"), s(c, "status"));
    }

    private String truckTypeName(JsonObject c) {
        JsonObject type = truckType(s(c, "truckType"));
        return type == null ? "" : s(type, "name");
    }

    private JsonObject truckType(String type) {
        for (JsonElement e : seed.getAsJsonArray("truckTypes")) {
            if (s(e.getAsJsonObject(), "type").equals(type)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** After an order changes status: an updateCargoStatus push with the driver's new counts. */
    private void statusPush(JsonObject d, JsonObject c) {
        push(d, counts(d, with(with(new JsonObject(), "action", "updateCargoStatus"), "cargoId", s(c, "cargoId"))));
    }

    private JsonObject counts(JsonObject d, JsonObject out) {
        int[] n = new int[10];
        for (JsonObject c : cargos.values()) {
            if (s(c, "driver").equals(s(d, "uid"))) {
                n[Integer.parseInt(s(c, "status"))]++;
            }
        }
        out.addProperty("waitReceiveNum", String.valueOf(n[2]));
        out.addProperty("waitDeliverNum", String.valueOf(n[3]));
        out.addProperty("waitAppraiseNum", String.valueOf(n[8]));
        return out;
    }

    // ---- wallet and messages

    private JsonObject withdraw(JsonObject d, JsonObject in) {
        if (!s(d, "password").equals(s(in, "password"))) {
            return err("1003", "密码错误");
        }
        double amount = d(in, "amount");
        if (s(in, "accountName").isEmpty() || s(in, "accountNo").length() < 4
                || !seed.getAsJsonArray("banks").contains(in.get("bankName")) || amount <= 0) {
            return err("1001", "提现信息有误");
        }
        if (amount > d(d, "balance")) {
            return err("1004", "余额不足");
        }
        // The balance drops at once and no money moves; the "TX" number refers to no transfer
        // anywhere.
        d.addProperty("balance", money(d(d, "balance") - amount));
        String no = "TX" + nextId();
        JsonObject entry = with(with(new JsonObject(), "indate", date(System.currentTimeMillis())), "amount", money(amount));
        String account = s(in, "accountNo");
        entry.addProperty("demo", "提现至" + s(in, "bankName") + "（尾号" + account.substring(account.length() - 4) + "）");
        addLog(d, "balanceLog", with(entry, "type", "2"));
        return with(ok("提现申请已提交"), "no", no);
    }

    private JsonObject messageList(JsonObject d, JsonObject in) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"msgId", "title", "senddate"}) {
                row.addProperty(key, s(m, key));
            }
            row.addProperty("viewStatus", read(d).contains(m.get("msgId")) ? "1" : "0");
            String content = s(m, "content");
            row.addProperty("demo", content.length() > 30 ? content.substring(0, 30) + "…" : content);
            rows.add(0, row);
        }
        return page(rows, in, "logList", ok(""));
    }

    private JsonObject messageView(JsonObject d, String msgId) {
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (s(m, "msgId").equals(msgId)) {
                if (!read(d).contains(m.get("msgId"))) {
                    read(d).add(m.get("msgId"));
                }
                JsonObject out = ok("");
                for (String key : new String[]{"msgId", "title", "content", "senddate"}) {
                    out.addProperty(key, s(m, key));
                }
                return with(out, "viewStatus", "1");
            }
        }
        return err("1001", "消息不存在");
    }

    private JsonArray read(JsonObject d) {
        if (!d.has("read")) {
            d.add("read", new JsonArray());
        }
        return d.getAsJsonArray("read");
    }

    private int unread(JsonObject d) {
        return seed.getAsJsonArray("messages").size() - read(d).size();
    }

    // ---- helpers

    JsonObject newDriver(String mobile, String password, String pmobile) {
        JsonObject d = new JsonObject();
        d.addProperty("uid", nextId());
        d.addProperty("mobile", mobile);
        d.addProperty("password", password);
        d.addProperty("pmobile", pmobile);
        d.addProperty("balance", "0");
        d.addProperty("score", "0");
        d.addProperty("level", "0");
        d.addProperty("status", "0");
        d.addProperty("chkStatus", "2");
        d.addProperty("chkMsg", "请完善个人资料");
        drivers.put(s(d, "uid"), d);
        return d;
    }

    JsonObject byMobile(String mobile) {
        for (JsonObject d : drivers.values()) {
            if (s(d, "mobile").equals(mobile)) {
                return d;
            }
        }
        return null;
    }

    /** Name, ID card, plate and truck type are what taking cargo needs (login flag "1"). */
    static boolean complete(JsonObject d) {
        return !s(d, "name").isEmpty() && !s(d, "idcard").isEmpty() && !s(d, "truckNo").isEmpty()
                && !s(d, "truckType").isEmpty();
    }

    void push(JsonObject d, JsonObject payload) {
        lastPush = with(with(new JsonObject(), "account", s(d, "mobile")), "payload", payload.toString());
        // Nothing reaches a device: the payload is printed and kept as lastPush, which
        // control("push") reads and the next push overwrites.
        System.out.println("[backend] push to " + s(d, "mobile") + ": " + payload);
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    /** The driver's log (balanceLog, scoreLog), newest first. */
    static List<JsonObject> log(JsonObject d, String name) {
        List<JsonObject> rows = new ArrayList<>();
        if (d.has(name)) {
            for (JsonElement e : d.getAsJsonArray(name)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    static void addLog(JsonObject d, String name, JsonObject entry) {
        JsonArray rows = new JsonArray();
        rows.add(entry);
        if (d.has(name)) {
            rows.addAll(d.getAsJsonArray(name));
        }
        d.add(name, rows);
    }

    /** One page of rows under listName, with totalPage. */
    static JsonObject page(List<JsonObject> rows, JsonObject in, String listName, JsonObject out) {
        int size = Math.max(1, (int) (in.has("pageSize") ? d(in, "pageSize") : 10));
        int page = Math.max(1, (int) d(in, "page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        out.addProperty("totalPage", String.valueOf((rows.size() + size - 1) / size));
        out.add(listName, list);
        return out;
    }

    static JsonObject ok(String msg) {
        return err("0", msg);
    }

    static JsonObject err(String code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out;
    }

    static JsonObject with(JsonObject o, String key, String value) {
        o.addProperty(key, value);
        return o;
    }

    static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    /** The value as text, "" when absent or null (also for a null object). */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
