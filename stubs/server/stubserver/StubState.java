// Stand-in for the app's server, written for tests and the start: the state it keeps in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Accounts and tokens, configs, the catalogue from catalogue.json, files (generated and
 * uploaded), orders, user features and feedback. Each method answers one API path; all are
 * synchronized on this object.
 */
final class StubState {

    /** A server answer: code 0 is success. */
    static final class Reply {
        /**
         * Keeps all server data in memory behind one lock: accounts and login tokens, config
         * pairs, the catalogue read from catalogue.json at construction, uploaded files, orders,
         * user features and feedback; each request gets a Reply whose data is already turned into
         * a JSON tree. Catalogue files are not stored but made on request from their ids. An
         * order's features reach a user only after payOrder marks it PAID, either at once for its
         * owner or later through mergeFeatureFromOrder, and at most once per order and user.
         */
        private static final Gson GSON = new Gson();
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        /** The data is turned into JSON at once, while the caller holds the state's lock. */
        static Reply ok(Object data) {
            return new Reply(0, "ok", GSON.toJsonTree(data));
        }

        static Reply fail(String message) {
            return new Reply(1, message, null);
        }
    }

    /** A stored file: its name, media type and bytes. */
    static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] bytes;
        final boolean forever;

        StoredFile(String name, String contentType, byte[] bytes, boolean forever) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.forever = forever;
        }
    }

    /** What addFeedback stored; tests read these through StubServer.feedbacks(). */
    public static final class Feedback {
        public final String userName;
        public final String title;
        public final String content;

        Feedback(String userName, String title, String content) {
            this.userName = userName;
            this.title = title;
            this.content = content;
        }
    }

    /** Same fields as the app's UserFeatureVO, so Gson writes the same JSON. */
    static final class UserFeature {
        long id;
        String userName;
        String feature;
        boolean limitAmount;
        int amount;
        boolean limitExpireTime;
        Timestamp expireTime;
        Timestamp createTime;
        String application = "stub";
    }

    private static final class Account {
        String password;
        final List<UserFeature> features = new ArrayList<>();

        Account(String password) {
            this.password = password;
        }
    }

    private static final class Order {
        final String orderNo;
        final JsonObject product;
        final String payType;
        final String owner;
        String payStatus = "PENDING";
        final Set<String> grantedTo = new HashSet<>();

        Order(String orderNo, JsonObject product, String payType, String owner) {
            this.orderNo = orderNo;
            this.product = product;
            this.payType = payType;
            this.owner = owner;
        }
    }

    private final Gson gson = new Gson();
    private final String baseUrl;
    private final JsonObject catalogue;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> configs = new LinkedHashMap<>();
    private final Map<Long, StoredFile> uploads = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(900000);

    StubState(String baseUrl) {
        this.baseUrl = baseUrl;
        try (Reader reader = new InputStreamReader(
                StubState.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubserver/catalogue.json", e);
        }
        configs.put("wxappId", "");
        configs.put("disableAlipay", "false");
        configs.put("kefuQQ", "10000");
        configs.put("adEnabled", "false");
        configs.put("adAppId", "");
        configs.put("adSplashEnabled", "false");
        configs.put("adSplashCodeId", "");
    }

    // ======== accounts ========

    synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    synchronized Reply register(JsonObject body) {
        String userName = text(body, "userName");
        String password = text(body, "password");
        if (userName.isEmpty() || password.isEmpty()) {
            return Reply.fail("用户名和密码不能为空");
        }
        if (accounts.containsKey(userName)) {
            return Reply.fail("用户名已存在");
        }
        accounts.put(userName, new Account(password));
        return Reply.ok(null);
    }

    synchronized Reply login(JsonObject body) {
        String userName = text(body, "userName");
        Account account = accounts.get(userName);
        if (account == null || !account.password.equals(text(body, "password"))) {
            return Reply.fail("用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, userName);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("userId", userName);
        login.put("token", token);
        login.put("userFeatures", account.features);
        login.put("configs", new LinkedHashMap<>(configs));
        return Reply.ok(login);
    }

    synchronized Reply deleteUser(String user, JsonObject body) {
        if (user == null) {
            return Reply.fail("请先登录");
        }
        if (!accounts.get(user).password.equals(text(body, "password"))) {
            return Reply.fail("密码错误");
        }
        accounts.remove(user);
        tokens.values().removeIf(user::equals);
        return Reply.ok(null);
    }

    synchronized Reply changePassword(String user, JsonObject body) {
        if (user == null) {
            return Reply.fail("请先登录");
        }
        Account account = accounts.get(user);
        if (!account.password.equals(text(body, "oldPassword"))) {
            return Reply.fail("原密码错误");
        }
        String newPassword = text(body, "newPassword");
        if (newPassword.isEmpty()) {
            return Reply.fail("新密码不能为空");
        }
        account.password = newPassword;
        return Reply.ok(null);
    }

    // ======== configs and feedback ========

    synchronized Reply configs() {
        return Reply.ok(new LinkedHashMap<>(configs));
    }

    synchronized void setConfig(String key, String value) {
        configs.put(key, value);
    }

    synchronized Reply addFeedback(String user, JsonObject body) {
        String content = text(body, "content");
        if (content.isEmpty()) {
            return Reply.fail("反馈内容不能为空");
        }
        feedbacks.add(new Feedback(user, text(body, "title"), content));
        return Reply.ok(null);
    }

    synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    // ======== catalogue ========

    synchronized Reply allGroup() {
        JsonArray groups = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject vo = new JsonObject();
            for (String key : new String[]{"id", "title", "subtitle", "description", "displayOrder"}) {
                vo.add(key, group.get(key));
            }
            vo.addProperty("icon", fileUrl(group.get("iconFileId").getAsLong(), "png"));
            vo.addProperty("backgroundImage", fileUrl(group.get("imageFileId").getAsLong(), "png"));
            groups.add(vo);
        }
        return Reply.ok(groups);
    }

    synchronized Reply musicInGroup(JsonObject body) {
        long groupId = body.has("groupId") ? body.get("groupId").getAsLong() : -1;
        for (JsonElement element : catalogue.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            if (group.get("id").getAsLong() != groupId) {
                continue;
            }
            JsonArray musics = new JsonArray();
            for (JsonElement trackElement : group.getAsJsonArray("tracks")) {
                JsonObject track = trackElement.getAsJsonObject();
                JsonObject vo = new JsonObject();
                for (String key : new String[]{"id", "title", "subtitle", "displayOrder", "needvip", "duration"}) {
                    vo.add(key, track.get(key));
                }
                vo.addProperty("groupId", groupId);
                vo.addProperty("url", fileUrl(track.get("audioFileId").getAsLong(), "wav"));
                vo.addProperty("icon", fileUrl(track.get("iconFileId").getAsLong(), "png"));
                vo.addProperty("backgroundImage", fileUrl(track.get("imageFileId").getAsLong(), "png"));
                musics.add(vo);
            }
            return Reply.ok(musics);
        }
        return Reply.fail("分组不存在");
    }

    synchronized Reply zixunshiList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("counsellors")) {
            JsonObject vo = counsellor(element.getAsJsonObject());
            vo.remove("detail");
            list.add(vo);
        }
        return Reply.ok(list);
    }

    synchronized Reply zixunshiDetail(JsonObject body) {
        long id = body.has("id") ? body.get("id").getAsLong() : -1;
        for (JsonElement element : catalogue.getAsJsonArray("counsellors")) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return Reply.ok(counsellor(element.getAsJsonObject()));
            }
        }
        return Reply.fail("咨询师不存在");
    }

    private JsonObject counsellor(JsonObject data) {
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"id", "name", "title", "intro", "detail"}) {
            vo.add(key, data.get(key));
        }
        vo.addProperty("avatar", fileUrl(data.get("avatarFileId").getAsLong(), "png"));
        return vo;
    }

    // ======== files ========

    String fileUrl(long fileId, String extension) {
        return baseUrl + "xbq/file/" + fileId + "." + extension;
    }

    /**
     * An uploaded file, or the image or audio a catalogue id names (made on the spot), or null.
     */
    synchronized StoredFile file(long fileId) {
        StoredFile upload = uploads.get(fileId);
        if (upload != null) {
            return upload;
        }
        for (JsonElement element : catalogue.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            if (isImage(group, fileId)) {
                return new StoredFile(fileId + ".png", "image/png", GeneratedFiles.png(fileId), true);
            }
            for (JsonElement trackElement : group.getAsJsonArray("tracks")) {
                JsonObject track = trackElement.getAsJsonObject();
                if (isImage(track, fileId)) {
                    return new StoredFile(fileId + ".png", "image/png", GeneratedFiles.png(fileId), true);
                }
                if (track.get("audioFileId").getAsLong() == fileId) {
                    byte[] wav = GeneratedFiles.wav(fileId, track.get("duration").getAsLong());
                    return new StoredFile(fileId + ".wav", "audio/wav", wav, true);
                }
            }
        }
        for (JsonElement element : catalogue.getAsJsonArray("counsellors")) {
            if (element.getAsJsonObject().get("avatarFileId").getAsLong() == fileId) {
                return new StoredFile(fileId + ".png", "image/png", GeneratedFiles.png(fileId), true);
            }
        }
        return null;
    }

    private static boolean isImage(JsonObject item, long fileId) {
        return item.get("iconFileId").getAsLong() == fileId || item.get("imageFileId").getAsLong() == fileId;
    }

    synchronized Reply upload(String name, String contentType, byte[] bytes, boolean forever) {
        if (bytes == null) {
            return Reply.fail("没有文件");
        }
        long id = ids.incrementAndGet();
        uploads.put(id, new StoredFile(name, contentType, bytes, forever));
        return Reply.ok(id);
    }

    // ======== products, orders, features ========

    synchronized Reply productList(String feature) {
        JsonArray products = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray("products")) {
            for (JsonElement pf : element.getAsJsonObject().getAsJsonArray("productFeatures")) {
                if (pf.getAsJsonObject().get("feature").getAsString().equals(feature)) {
                    products.add(element);
                    break;
                }
            }
        }
        return Reply.ok(products);
    }

    synchronized Reply confirmOrder(String user, JsonObject body) {
        String sku = text(body, "productSku");
        JsonObject product = null;
        for (JsonElement element : catalogue.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("sku").getAsString().equals(sku)) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            return Reply.fail("商品不存在");
        }
        String payType = text(body, "payType");
        Order order = new Order("SO" + ids.incrementAndGet(), product, payType, user);
        orders.put(order.orderNo, order);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("orderNo", order.orderNo);
        vo.put("payType", payType);
        vo.put("paymentData", paymentData(order));
        return Reply.ok(vo);
    }

    private String paymentData(Order order) {
        String price = order.product.get("price").getAsString();
        if ("WXPAY_APP".equals(order.payType)) {
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("appId", configs.get("wxappId"));
            wx.put("partnerId", "stub-partner");
            wx.put("prepayId", "wx" + order.orderNo);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", "stub-sign");
            return gson.toJson(wx);
        }
        return "app_id=stub&out_trade_no=" + order.orderNo + "&total_amount=" + price;
    }

    synchronized Reply orderStatus(JsonObject body) {
        Order order = orders.get(text(body, "orderNo"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("orderNo", order.orderNo);
        vo.put("payStatus", order.payStatus);
        return Reply.ok(vo);
    }

    /**
     * Pays a PENDING order and grants its features to the user who placed it (if logged in then).
     */
    synchronized boolean payOrder(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || !"PENDING".equals(order.payStatus)) {
            return false;
        }
        order.payStatus = "PAID";
        if (order.owner != null && accounts.containsKey(order.owner)) {
            grant(order, order.owner);
        }
        return true;
    }

    synchronized Reply userFeatures(String user) {
        if (user == null) {
            return Reply.fail("请先登录");
        }
        return Reply.ok(accounts.get(user).features);
    }

    synchronized Reply mergeFeatureFromOrder(String user, JsonObject body) {
        if (user == null) {
            return Reply.fail("请先登录");
        }
        Order order = orders.get(text(body, "orderNo"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!"PAID".equals(order.payStatus)) {
            return Reply.fail("订单未支付");
        }
        grant(order, user);
        return Reply.ok(accounts.get(user).features);
    }

    /** Adds the order's product features to the user, once per order and user. */
    private void grant(Order order, String user) {
        if (!order.grantedTo.add(user)) {
            return;
        }
        List<UserFeature> features = accounts.get(user).features;
        for (JsonElement element : order.product.getAsJsonArray("productFeatures")) {
            JsonObject pf = element.getAsJsonObject();
            String feature = pf.get("feature").getAsString();
            UserFeature held = null;
            for (UserFeature f : features) {
                if (f.feature.equals(feature)) {
                    held = f;
                }
            }
            long now = System.currentTimeMillis();
            if (held == null) {
                held = new UserFeature();
                held.id = ids.incrementAndGet();
                held.userName = user;
                held.feature = feature;
                held.limitAmount = pf.get("limitAmount").getAsBoolean();
                held.limitExpireTime = pf.get("limitExpireTime").getAsBoolean();
                held.createTime = new Timestamp(now);
                features.add(held);
            } else if (held.limitExpireTime && !pf.get("limitExpireTime").getAsBoolean()) {
                held.limitExpireTime = false;
                held.expireTime = null;
            }
            if (held.limitAmount) {
                held.amount += pf.get("amount").getAsInt();
            }
            if (held.limitExpireTime && pf.get("limitExpireTime").getAsBoolean()) {
                long from = held.expireTime == null ? now : Math.max(now, held.expireTime.getTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(from);
                int length = pf.get("expireLength").getAsInt();
                switch (pf.get("expireUnit").getAsString()) {
                    case "DAY":
                        calendar.add(Calendar.DAY_OF_MONTH, length);
                        break;
                    case "MONTH":
                        calendar.add(Calendar.MONTH, length);
                        break;
                    default:
                        calendar.add(Calendar.YEAR, length);
                }
                held.expireTime = new Timestamp(calendar.getTimeInMillis());
            }
        }
    }

    // ======== alioss ========

    synchronized Reply tokenInfo() {
        Map<String, String> token = new LinkedHashMap<>();
        token.put("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        token.put("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        token.put("securityToken", Base64.getEncoder().encodeToString(
                UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)));
        token.put("expiration", new Timestamp(System.currentTimeMillis() + 3600_000L).toInstant().toString());
        token.put("bucket", "stub-bucket");
        token.put("endpoint", baseUrl);
        return Reply.ok(token);
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
