/*
 * Stands in for the shop's server (the app's "<host>mqds/" backend), which can't be had here.
 * A small HTTP server (JDK com.sun.net.httpserver + Gson) over in-memory state seeded from
 * seed.json: the signed JSON API at /mqds/app/<path>, multipart uploads at /mqds/file/<path>,
 * uploaded files at /mqds/upload/<name>, placeholder images at /mqds/static/img/<name>.png,
 * goods detail pages at /detail-<goodsId>.html and the web pages the app opens.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Integer, Product> products = new HashMap<>();
    // spec value id -> {SpecDef, SpecVal}
    private final Map<Integer, Object[]> specValues = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final long startTime = System.currentTimeMillis();
    private State state;
    private int seq = 1000; // ids of rows made while running

    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts on a free port and points the app's server setting ("mqds.host") at it. */
    public static String startForApp() {
        String host = start(0).host();
        System.setProperty("mqds.host", host);
        return host;
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.host());
    }

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // a slow request must not hold up the others; the state is guarded in handle
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        load();
        routes();
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- state

    static class State {
        List<Member> members; List<SpecDef> specs; List<Seller> sellers; List<Category> categories;
        List<Goods> goods; List<Integer> recommend; List<Comment> comments; List<Delivery> delivery;
        List<PayType> payments; List<Address> addresses; List<Cart> carts; List<Fav> favorites;
        List<Order> orders; List<Sellback> sellbacks; List<Notice> notices; JsonArray index;
        List<Topic> topics; Map<String, Page> pages;
        List<Feedback> feedback = new ArrayList<>();
    }

    /** Field names are the keys of the app's UserInfo. */
    static class Member {
        int memberId, disabled, infoFull, mp, point;
        String mobile, password, token, uname, nickname, name, face, birthday, email, tel, QQ, msn,
                province, city, region, zip, remark, lvId, midentity, idFront, idBack;
        Integer sex, referralCode;
        double advance;
    }

    static class SpecDef { int specId; String specName; List<SpecVal> values; }
    static class SpecVal { int specValueId; String specValue; double plus; }
    static class Seller { int sellerId; String sellerName; }
    static class Category { int catId, parentId; String name; }

    static class Goods {
        int goodsId, catId, sellerId = 1, store, buyCount, viewCount;
        String name, brand;
        double price, mktprice, weight;
        int[][] specs; // spec value ids of each product; none = one plain product
        transient List<Product> products = new ArrayList<>();
    }

    static class Product { int productId, goodsId, store; double price; int[] valueIds; }

    static class Comment {
        int commentId, goodsId, productId, itemId, memberId, grade, imgs, days;
        String uname, content, reply, img;
        long dateline, replytime;
    }

    static class Delivery { int typeId; String name; double price; }
    static class PayType { int paymentId; String name, payImg; }

    static class Address {
        int addrId, memberId, defAddr, provinceId, cityId, regionId;
        String name, mobile, tel, zip, province, city, region, addr;
    }

    static class Cart { int cartId, memberId, goodsId, productId, num, isCheck = 1; }
    static class Fav { int favoriteId, memberId, goodsId, productId; long createTime; }

    static class Order {
        int orderId, memberId, status, days, addrId, typeId, paymentId, hasComment;
        boolean deleted, reviewed;
        String sn, shipNo, remark, shipDay, shipName, shipMobile, shipTel, shipAddr, shipZip,
                shippingArea, shippingType, paymentName;
        double goodsAmount, shippingAmount, orderAmount, paymoney, weight;
        long createTime;
        int[][] items; // seed: {productId, num}
        List<String> traces; // seed: shipment trace texts, oldest first
        transient List<Item> lines = new ArrayList<>();
        transient List<Map<String, Object>> logs = new ArrayList<>(), track = new ArrayList<>();
    }

    static class Item {
        int itemId, orderId, goodsId, productId, num;
        String name, specs, image;
        double price, mktprice, weight;
        boolean reviewed;
    }

    static class Sellback {
        int id, memberId, orderId, imgs, days;
        String ordersn, itemIds, reason, remark, account, refundWay, image;
        double money;
        long regtime;
    }

    static class Notice { int noticeId, memberId, days; String title, des, image, url; long createTime; }
    static class Feedback { int id, memberId; String content, mobile, image; long time; }
    static class Topic { String title, cat; int[] goods; }
    static class Page { String title, body; }
    static class Upload { int memberId; String type, contentType; byte[] bytes; }

    private void load() throws IOException {
        try (Reader r = new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            state = GSON.fromJson(r, State.class);
        }
        for (SpecDef d : state.specs) for (SpecVal v : d.values) specValues.put(v.specValueId, new Object[]{d, v});
        for (Goods g : state.goods) {
            int[][] specs = hasSpec(g) ? g.specs : new int[][]{{}};
            for (int i = 0; i < specs.length; i++) {
                Product p = new Product();
                p.productId = g.goodsId * 10 + i + 1;
                p.goodsId = g.goodsId;
                p.store = g.store;
                p.valueIds = specs[i];
                p.price = g.price;
                for (int v : p.valueIds) p.price += ((SpecVal) specValues.get(v)[1]).plus;
                g.products.add(p);
                products.put(p.productId, p);
            }
        }
        for (Member m : state.members) m.face = img(m.face);
        for (PayType p : state.payments) p.payImg = img(p.payImg);
        for (int i = 0; i < state.comments.size(); i++) {
            Comment c = state.comments.get(i);
            c.commentId = i + 1;
            c.dateline = startTime - c.days * DAY - i * HOUR;
            c.replytime = c.reply == null ? 0 : c.dateline + 2 * HOUR;
            c.img = images("comment-" + c.commentId, c.imgs, ",");
        }
        for (int i = 0; i < state.favorites.size(); i++) {
            state.favorites.get(i).favoriteId = i + 1;
            state.favorites.get(i).createTime = startTime - i * HOUR;
        }
        for (Order o : state.orders) {
            o.createTime = startTime - o.days * DAY - o.orderId * HOUR;
            for (int[] it : o.items) o.lines.add(item(o, products.get(it[0]), it[1]));
            for (Item it : o.lines) it.reviewed = o.reviewed;
            o.hasComment = o.reviewed ? 1 : 0;
            fill(o, address(o.memberId, o.addrId), delivery(o.typeId));
            PayType pay = state.payments.stream().filter(p -> p.paymentId == o.paymentId).findFirst().orElse(null);
            o.paymentName = pay == null ? "在线支付" : pay.name;
            if (o.status == 2 || o.status == 3 || o.status == 5) {
                o.paymoney = o.orderAmount;
                log(o, "订单已付款", o.createTime + HOUR);
            }
            if (o.status == 3 || o.status == 5) log(o, "订单已发货，运单号 " + o.shipNo, o.createTime + DAY);
            if (o.status == 5) log(o, "订单已确认收货", o.createTime + 3 * DAY);
            if (o.status == 6) log(o, "订单已取消", o.createTime + 2 * HOUR);
            for (int i = 0; o.traces != null && i < o.traces.size(); i++)
                o.track.add(0, m("time", fmt(o.createTime + DAY + i * 8 * HOUR), "context", o.traces.get(i), "opName", o.shippingType));
        }
        for (Sellback b : state.sellbacks) {
            Order o = state.orders.stream().filter(x -> x.orderId == b.orderId).findFirst().get();
            b.memberId = o.memberId;
            b.ordersn = o.sn;
            b.itemIds = o.lines.stream().map(it -> String.valueOf(it.itemId)).collect(Collectors.joining(","));
            b.refundWay = o.paymentName;
            b.money = o.orderAmount;
            b.regtime = startTime - b.days * DAY;
            b.image = images("sellback-" + b.id, b.imgs, ";");
        }
        for (int i = 0; i < state.notices.size(); i++) {
            Notice n = state.notices.get(i);
            n.noticeId = i + 1;
            n.createTime = startTime - n.days * DAY - i * HOUR;
            n.url = img(n.image);
        }
    }

    // ---------------------------------------------------------------- endpoints

    interface Handler { Object run(Req q); }

    static class Route {
        final boolean login; final Handler handler;
        Route(boolean login, Handler handler) { this.login = login; this.handler = handler; }
    }

    /** login: the call is bound to memberId, whose current token must have made the sign. */
    private void on(String path, boolean login, Handler h) {
        routes.put(path, new Route(login, h));
    }

    private void routes() {
        // members
        on("member/member-login", false, q -> {
            Member m = state.members.stream().filter(x -> x.mobile.equals(q.s("mobile"))
                    && x.password.equalsIgnoreCase(String.valueOf(q.s("password")))).findFirst().orElse(null);
            if (m == null) throw new Fail("手机号或密码错误");
            return session(m);
        });
        on("member/member-logout", true, q -> {
            q.me.token = null;
            return null;
        });
        on("member/check-mobile", false, q -> {
            if (memberByMobile(q.s("mobile")) == null) throw new Fail("手机号不存在");
            return null;
        });
        on("member/check-code", false, q -> {
            checkCode(q.s("mobile"), q.s("validcode"));
            return null;
        });
        on("member/find-pwd", false, q -> {
            Member m = memberByMobile(q.s("mobile"));
            if (m == null) throw new Fail("手机号不存在");
            if (!q.has("password")) throw new Fail("请输入密码");
            if (q.has("passReconfirm") && !q.s("password").equals(q.s("passReconfirm"))) throw new Fail("两次输入的密码不一致");
            m.password = q.s("password");
            return null;
        });
        on("member/member-register", false, q -> {
            String mobile = q.s("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (memberByMobile(mobile) != null) throw new Fail("该手机号已注册");
            checkCode(mobile, q.s("smsCode"));
            if (!q.has("password")) throw new Fail("请输入密码");
            if (!q.s("password").equals(q.s("passReconfirm"))) throw new Fail("两次输入的密码不一致");
            if (!"1".equals(q.s("license"))) throw new Fail("请阅读并同意用户协议");
            Member m = new Member();
            m.memberId = ++seq;
            m.mobile = m.uname = mobile;
            m.password = q.s("password");
            m.lvId = "1";
            m.midentity = "0";
            state.members.add(m);
            return session(m);
        });
        on("member/feedback", true, q -> {
            if (!q.has("content")) throw new Fail("请填写反馈内容");
            Feedback f = new Feedback();
            f.id = ++seq;
            f.memberId = q.me.memberId;
            f.content = q.s("content");
            f.mobile = q.s("mobile");
            f.image = q.s("image");
            f.time = System.currentTimeMillis();
            state.feedback.add(f);
            return null;
        });
        on("personal/personal-Information", true, q -> userInfo(q.me));
        on("personal/personal-updateInfor", true, q -> {
            Member in = GSON.fromJson(q.json, Member.class);
            if (in.uname != null) q.me.uname = in.uname;
            if (in.nickname != null) q.me.nickname = in.nickname;
            if (in.sex != null) q.me.sex = in.sex;
            if (in.face != null) q.me.face = in.face;
            if (in.birthday != null) q.me.birthday = in.birthday;
            return null;
        });
        on("personal/personal-identification", true, q -> {
            if (!q.has("frontImage") || !q.has("backImage")) throw new Fail("请上传身份证正反面照片");
            q.me.idFront = q.s("frontImage");
            q.me.idBack = q.s("backImage");
            q.me.midentity = "1";
            return null;
        });

        // goods
        on("index", false, q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.index) out.add(expand(e));
            return out;
        });
        on("goodscat/goodsallcat-list", false, q -> categoryTree(0));
        on("goods/search", false, q -> {
            String keyword = q.s("keyword"), catId = q.s("catId"), sort = q.s("sort");
            List<Goods> found = state.goods.stream().filter(g ->
                    (keyword == null || g.name.toLowerCase().contains(keyword.trim().toLowerCase()))
                            && (catId == null || catId.isEmpty() || underCategory(g.catId, number(catId)))
                            && (!q.has("minPrice") || g.price >= q.d("minPrice"))
                            && (!q.has("maxPrice") || g.price <= q.d("maxPrice"))).collect(Collectors.toList());
            Comparator<Goods> order = Comparator.comparingInt(g -> g.goodsId);
            if ("sales".equals(sort)) order = Comparator.comparingInt((Goods g) -> -g.buyCount);
            if ("price_asc".equals(sort)) order = Comparator.comparingDouble(g -> g.price);
            if ("price_desc".equals(sort)) order = Comparator.comparingDouble((Goods g) -> -g.price);
            found.sort(order);
            List<Object> classify = state.categories.stream().filter(c -> found.stream().anyMatch(g -> g.catId == c.catId))
                    .map(c -> m("catId", String.valueOf(c.catId), "name", c.name, "image", img("cat-" + c.catId)))
                    .collect(Collectors.toList());
            List<Object> data = page(found, q.i("page")).stream().map(g -> {
                Map<String, Object> row = goodsItem(g);
                row.put("grade", grade(g));
                row.put("favoriteCount", state.favorites.stream().filter(f -> f.goodsId == g.goodsId).count());
                return row;
            }).collect(Collectors.toList());
            return m("classify", classify, "data", data);
        });
        on("goods/goodscomment-list", false, q -> page(comments(q.i("goodsId")), q.i("page")).stream()
                .map(this::comment).collect(Collectors.toList()));
        on("goods/goods-info", false, q -> goodsInfo(goods(q.i("goodsId")), q.me));
        on("goods/recommend-list", false, q -> recommend(q.i("page"), 0));

        // cart
        on("cart/add-product", true, q -> {
            addToCart(q.me, q.i("goodsId"), q.i("productId"), q.has("num") ? q.i("num") : 1);
            return null;
        });
        on("cart/add-batch-product", true, q -> {
            for (String[] e : entries(q.s("data"))) {
                Product p = products.get(number(e[0]));
                if (p == null) throw new Fail("商品不存在");
                addToCart(q.me, p.goodsId, p.productId, e.length > 1 ? number(e[1]) : 1);
            }
            return null;
        });
        on("cart/goods-list", true, q -> {
            List<Object> rows = state.carts.stream().filter(c -> c.memberId == q.me.memberId).map(this::cartRow)
                    .collect(Collectors.toList());
            return m("cartList", m("code", "00", "msg", "", "data", rows), "recList", recommend(q.i("page"), 0));
        });
        on("cart/update-num", true, q -> {
            Cart c = cart(q.me, q.i("cartId"));
            int num = q.i("num"), productId = q.i("productId");
            if (num < 1 || num > 200) throw new Fail("商品数量须在1到200之间");
            if (productId > 0) {
                Product p = products.get(productId);
                if (p == null || p.goodsId != c.goodsId) throw new Fail("商品不存在");
                if (p.store < num) throw new Fail("库存不足");
                c.productId = productId;
            }
            c.num = num;
            return null;
        });
        on("cart/delete-goods", true, q -> {
            List<Integer> ids = ids(q.s("cartId"));
            state.carts.removeIf(c -> c.memberId == q.me.memberId && ids.contains(c.cartId));
            return null;
        });

        // favourites
        on("collect/collect-list", true, q -> page(favorites(q.me), q.i("page")).stream().map(f -> {
            Goods g = goods(f.goodsId);
            Product p = products.get(f.productId);
            return m("favoriteId", f.favoriteId, "goodsId", g.goodsId, "productId", f.productId > 0 ? f.productId : single(g),
                    "name", g.name, "price", p != null ? p.price : g.price, "small", img("goods-" + g.goodsId + "-1"));
        }).collect(Collectors.toList()));
        on("collect/cancle-collect", true, q -> {
            if (!state.favorites.removeIf(f -> f.memberId == q.me.memberId && f.favoriteId == q.i("favoriteId")))
                throw new Fail("收藏不存在");
            return null;
        });
        on("collect/add-collect", true, q -> m("favoriteId", favorite(q.me, goods(q.i("goodsId")).goodsId).favoriteId));
        on("collect/cart-collect", true, q -> {
            for (int id : ids(q.s("cartIds"))) favorite(q.me, cart(q.me, id).goodsId);
            return null;
        });

        // addresses
        on("address/address-list", true, q -> addresses(q.me));
        on("address/address-add", true, q -> {
            Address a = addressFrom(q);
            a.addrId = ++seq;
            boolean first = addresses(q.me).isEmpty();
            state.addresses.add(a);
            if (first || a.defAddr == 1) setDefault(a);
            return m("addrId", a.addrId);
        });
        on("address/address-update", true, q -> {
            Address old = address(q.me.memberId, q.i("addrId")), a = addressFrom(q);
            if (old == null) throw new Fail("收货地址不存在");
            a.addrId = old.addrId;
            a.defAddr = old.defAddr;
            state.addresses.set(state.addresses.indexOf(old), a);
            if (q.i("defAddr") == 1) setDefault(a);
            return null;
        });
        on("address/address-delete", true, q -> {
            Address a = address(q.me.memberId, q.i("addrId"));
            if (a == null) throw new Fail("收货地址不存在");
            state.addresses.remove(a);
            List<Address> rest = addresses(q.me);
            if (a.defAddr == 1 && !rest.isEmpty()) setDefault(rest.get(0));
            return null;
        });
        on("address/address-setDefault", true, q -> {
            Address a = address(q.me.memberId, q.i("addrId"));
            if (a == null) throw new Fail("收货地址不存在");
            setDefault(a);
            return null;
        });

        // checkout and pay
        on("order/order-selectDlyAndPayment", true, q -> {
            List<Item> lines = lines(q.s("productIdAndNum"));
            Map<Integer, List<Object>> bySeller = new TreeMap<>();
            double amount = 0;
            for (Item it : lines) {
                bySeller.computeIfAbsent(goods(it.goodsId).sellerId, k -> new ArrayList<>()).add(orderProduct(it));
                amount += it.price * it.num;
            }
            List<Object> sellers = new ArrayList<>();
            for (Map.Entry<Integer, List<Object>> e : bySeller.entrySet()) {
                Seller seller = state.sellers.stream().filter(x -> x.sellerId == e.getKey()).findFirst().get();
                sellers.add(m("sellerId", seller.sellerId, "sellerName", seller.sellerName, "productList", e.getValue()));
            }
            List<Address> list = addresses(q.me);
            return m("bounsList", new ArrayList<>(), "defAddr", list.isEmpty() || list.get(0).defAddr != 1 ? null : list.get(0),
                    "dlyList", state.delivery, "isHaveActivity", 0, "isSatisfyActivity", 0, "orderAmount", round(amount),
                    "sellerProductList", sellers);
        });
        on("order/order-createOrder", true, q -> {
            Address a = address(q.me.memberId, q.i("addrId"));
            if (a == null) throw new Fail("请选择收货地址！");
            Delivery d = delivery(q.i("typeId"));
            if (d == null) throw new Fail("请选择配送方式！");
            String spec = q.s("productIdAndNum");
            Order o = new Order();
            o.orderId = ++seq;
            o.memberId = q.me.memberId;
            o.status = 1;
            o.createTime = System.currentTimeMillis();
            o.lines = lines(spec);
            o.remark = q.s("remark");
            o.shipDay = q.s("shipDay");
            o.paymentName = "在线支付";
            for (Item it : o.lines) {
                it.orderId = o.orderId;
                it.itemId = ++seq;
                products.get(it.productId).store -= it.num;
            }
            fill(o, a, d);
            state.orders.add(o);
            for (String[] e : entries(spec)) {
                int cartId = e.length > 3 ? number(e[3]) : 0, productId = number(e[0]);
                state.carts.removeIf(c -> c.memberId == o.memberId && (cartId > 0 ? c.cartId == cartId : c.productId == productId));
            }
            return payInfo(o);
        });
        on("order/order-immediatelyPayment", true, q -> {
            Order o = order(q);
            if (o.status != 1) throw new Fail("该订单不是待付款订单");
            return payInfo(o);
        });
        on("alipay/sign", false, q -> {
            List<Order> unpaid = unpaid(q.s("orderIds"));
            String content = "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no="
                    + unpaid.stream().map(o -> o.sn).collect(Collectors.joining(",")) + "&total_amount="
                    + String.format("%.2f", unpaid.stream().mapToDouble(o -> o.orderAmount).sum()) + "&subject=mqds";
            // The sign in this stub is an MD5 of the request string. Alipay app payments instead
            // sign that string with RSA under the merchant's private key and name the sign_type.
            return m("signData", content + "&sign=" + md5(content));
        });
        on("wepay/sign", false, q -> {
            List<Order> unpaid = unpaid(q.s("orderIds"));
            Map<String, Object> req = m("appid", "wx0000000000000000", "partnerid", "1900000000",
                    "prepayid", "wx" + unpaid.get(0).sn, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign in this stub is the MD5 of the sorted map's toString form, with braces and
            // ", " included and no merchant key. WeChat Pay instead signs the sorted key=value
            // pairs joined by & and followed by &key= and the merchant's API key, then uppercases
            // the MD5.
            req.put("sign", md5(new TreeMap<>(req).toString()).toUpperCase());
            return req;
        });

        // orders
        on("order/order-list", true, q -> {
            Integer status = q.oi("status");
            return page(orders(q.me, o -> status == null || o.status == status || (status == 3 && o.status == 2)), q.i("page"))
                    .stream().map(this::historyRow).collect(Collectors.toList());
        });
        on("order/order-deleteOrder", true, q -> {
            Order o = order(q);
            if (q.i("tag") == 2) {
                if (o.status != 1) throw new Fail("只有待付款的订单可以取消");
                o.status = 6;
                for (Item it : o.lines) products.get(it.productId).store += it.num;
                log(o, "订单已取消", System.currentTimeMillis());
            } else if (q.i("tag") == 1) {
                if (o.status != 5 && o.status != 6) throw new Fail("该订单不能删除");
                o.deleted = true;
            } else {
                throw new Fail("操作有误");
            }
            return null;
        });
        on("order/order-confirmReceipt", true, q -> {
            Order o = order(q);
            if (o.status != 2 && o.status != 3) throw new Fail("该订单不能确认收货");
            o.status = 5;
            log(o, "订单已确认收货", System.currentTimeMillis());
            return null;
        });
        on("order/order-detail", true, q -> {
            Order o = order(q);
            Map<String, Object> d = historyRow(o);
            d.putAll(m("goodsAmount", o.goodsAmount, "shippingAmount", o.shippingAmount, "paymoney", o.paymoney,
                    "shippingType", o.shippingType, "shippingArea", o.shippingArea, "shipMobile", o.shipMobile,
                    "shipTel", o.shipTel, "shipAddr", o.shipAddr, "shipZip", o.shipZip, "shipDay", o.shipDay,
                    "remark", o.remark, "weight", o.weight, "logList", o.logs));
            return d;
        });
        on("logi/query-logi-detail", true, q -> {
            Order o = order(q);
            return m("LogisticCode", o.shipNo == null ? "" : o.shipNo, "ShipperName", o.shippingType, "Traces", o.track);
        });
        on("order/order-notEvaluateList", true, q -> {
            List<Object> list = new ArrayList<>();
            for (Order o : orders(q.me, o -> o.status == 5))
                for (Item it : o.lines)
                    if (!it.reviewed) list.add(m("goodsId", it.goodsId, "productId", it.productId, "itemId", it.itemId,
                            "orderId", o.orderId, "name", it.name, "small", it.image, "image", it.image, "specs", it.specs,
                            "price", it.price, "num", it.num));
            return m("productList", list);
        });
        on("order/order-evaluate", true, q -> {
            Order o = orders(q.me, x -> x.status == 5).stream()
                    .filter(x -> x.lines.stream().anyMatch(it -> it.itemId == q.i("itemId"))).findFirst().orElse(null);
            Item it = o == null ? null : o.lines.stream().filter(x -> x.itemId == q.i("itemId")).findFirst().get();
            if (it == null || it.reviewed) throw new Fail("该商品不能评价");
            if (q.i("grade") < 1 || q.i("grade") > 5) throw new Fail("请选择评分");
            Comment c = new Comment();
            c.commentId = ++seq;
            c.goodsId = it.goodsId;
            c.productId = it.productId;
            c.itemId = it.itemId;
            c.memberId = q.me.memberId;
            c.grade = q.i("grade");
            c.content = q.s("content");
            c.img = q.s("img");
            c.dateline = System.currentTimeMillis();
            state.comments.add(c);
            it.reviewed = true;
            if (o.lines.stream().allMatch(x -> x.reviewed)) o.hasComment = 1;
            return null;
        });

        // after-sales
        on("order/order-sellbackList", true, q -> page(orders(q.me, this::canSellback), q.i("page")).stream()
                .map(this::historyRow).collect(Collectors.toList()));
        on("order/order-sellbackApply", true, q -> {
            Order o = order(q);
            return m("orderId", o.orderId, "goodsList", o.lines.stream().map(this::orderProduct).collect(Collectors.toList()),
                    "paymentList", state.payments);
        });
        on("order/order-sellbackSave", true, q -> {
            Order o = order(q);
            if (!canSellback(o)) throw new Fail("该订单不能申请售后");
            if (!q.has("sellbackReason")) throw new Fail("请选择退货原因");
            if (q.d("sellbackMoeny") <= 0 || q.d("sellbackMoeny") > o.orderAmount) throw new Fail("退款金额有误");
            Sellback b = new Sellback();
            b.id = ++seq;
            b.memberId = o.memberId;
            b.orderId = o.orderId;
            b.ordersn = o.sn;
            List<Integer> ids = ids(q.s("itemIds"));
            b.itemIds = o.lines.stream().filter(it -> ids.isEmpty() || ids.contains(it.itemId))
                    .map(it -> String.valueOf(it.itemId)).collect(Collectors.joining(","));
            b.refundWay = q.s("paymentName");
            b.account = q.s("sellbackAccount");
            b.remark = q.s("sellbackDescribe");
            b.reason = q.s("sellbackReason");
            b.money = q.d("sellbackMoeny");
            b.image = q.s("image");
            b.regtime = System.currentTimeMillis();
            state.sellbacks.add(b);
            return null;
        });
        on("order/order-sellbackDetail", true, q -> {
            List<Sellback> list = state.sellbacks.stream().filter(b -> b.memberId == q.me.memberId)
                    .sorted(Comparator.comparingLong((Sellback b) -> -b.regtime)).collect(Collectors.toList());
            return page(list, q.i("page")).stream().map(b -> {
                Order o = state.orders.stream().filter(x -> x.orderId == b.orderId).findFirst().get();
                List<Integer> ids = ids(b.itemIds);
                List<Object> goods = o.lines.stream().filter(it -> ids.contains(it.itemId)).map(it -> m("itemId", it.itemId,
                        "goodsId", it.goodsId, "productId", it.productId, "goodsName", it.name, "goodsImage", it.image,
                        "shipNum", it.num, "price", it.price)).collect(Collectors.toList());
                return m("orderId", b.orderId, "ordersn", b.ordersn, "applyAlltotal", b.money, "reason", b.reason,
                        "refundWay", b.refundWay, "returnAccount", b.account, "remark", b.remark, "image", b.image,
                        "regtime", b.regtime, "goodsList", goods);
            }).collect(Collectors.toList());
        });

        // notices
        on("notice/notices", true, q -> page(state.notices.stream().filter(n -> n.memberId == 0 || n.memberId == q.me.memberId)
                .sorted(Comparator.comparingLong((Notice n) -> -n.createTime)).collect(Collectors.toList()), q.i("page")).stream()
                .map(n -> m("noticeId", n.noticeId, "title", n.title, "des", n.des, "url", n.url, "createTime", n.createTime))
                .collect(Collectors.toList()));
    }

    // ---------------------------------------------------------------- members and signs

    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** Answers "99": login timed out, or the sign was not made with the member's current token. */
    static class Timeout extends RuntimeException {
    }

    static class Req {
        final JsonObject json;
        Member me;
        Req(JsonObject json) { this.json = json; }
        String s(String k) {
            JsonElement e = json.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        boolean has(String k) { return s(k) != null && !s(k).trim().isEmpty(); }
        double d(String k) {
            try {
                return has(k) ? Double.parseDouble(s(k).trim()) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        int i(String k) { return (int) d(k); }
        Integer oi(String k) { return has(k) ? i(k) : null; }
    }

    /** Checks the sign as SignUtils makes it: sorted "key:value," pairs, then the token ("null" if none). */
    private void check(Route r, Req q) {
        String sign = q.s("sign");
        Member m = member(q.i("memberId"));
        boolean mine = m != null && m.token != null && sign != null && sign.equalsIgnoreCase(sign(q, m.token));
        if (r.login) {
            if (!mine) throw new Timeout();
        } else if (sign != null && !mine && !sign.equalsIgnoreCase(sign(q, "null"))
                && state.members.stream().noneMatch(x -> x.token != null && sign.equalsIgnoreCase(sign(q, x.token)))) {
            throw new Timeout();
        }
        q.me = mine ? m : null;
    }

    private static String sign(Req q, String token) {
        StringBuilder b = new StringBuilder();
        Map<String, JsonElement> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : q.json.entrySet()) if (!e.getKey().equals("sign")) sorted.put(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : sorted.entrySet()) b.append(e.getKey()).append(':').append(text(e.getValue())).append(',');
        return md5(b.append(token).toString());
    }

    /** A value as the app's String.valueOf printed it before it was written as JSON. */
    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "null";
        if (e.isJsonPrimitive()) return e.getAsString();
        StringJoiner j;
        if (e.isJsonArray()) {
            j = new StringJoiner(", ", "[", "]");
            for (JsonElement x : e.getAsJsonArray()) j.add(text(x));
        } else {
            j = new StringJoiner(", ", "{", "}");
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) j.add(x.getKey() + "=" + text(x.getValue()));
        }
        return j.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Member member(int id) {
        return state.members.stream().filter(m -> m.memberId == id).findFirst().orElse(null);
    }

    private Member memberByMobile(String mobile) {
        return state.members.stream().filter(m -> m.mobile.equals(mobile)).findFirst().orElse(null);
    }

    /** A new token each time, so a session elsewhere goes stale. */
    private Object session(Member m) {
        m.token = UUID.randomUUID().toString().replace("-", "");
        return m("memberId", m.memberId, "token", m.token, "userInfo", userInfo(m));
    }

    private JsonObject userInfo(Member m) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        o.remove("password");
        o.remove("idFront");
        o.remove("idBack");
        o.addProperty("favoriteCount", favorites(m).size());
        return o;
    }

    /** The code the SMS stand-in issued to that phone. */
    private static void checkCode(String mobile, String code) {
        String issued = cn.smssdk.SMSSDK.issuedCode(mobile);
        if (issued == null) throw new Fail("请先获取验证码");
        if (!issued.equals(code)) throw new Fail("验证码错误");
    }

    // ---------------------------------------------------------------- goods

    private Goods goods(int id) {
        return state.goods.stream().filter(g -> g.goodsId == id).findFirst().orElseThrow(() -> new Fail("商品不存在"));
    }

    private static boolean hasSpec(Goods g) {
        return g.specs != null && g.specs.length > 0;
    }

    /** The product of a goods without specs, else 0 (a spec must be chosen). */
    private static int single(Goods g) {
        return hasSpec(g) ? 0 : g.products.get(0).productId;
    }

    private boolean underCategory(int catId, int ancestor) {
        for (int c = catId; c != 0; ) {
            if (c == ancestor) return true;
            int id = c;
            c = state.categories.stream().filter(x -> x.catId == id).findFirst().map(x -> x.parentId).orElse(0);
        }
        return false;
    }

    private List<Object> categoryTree(int parent) {
        return state.categories.stream().filter(c -> c.parentId == parent).map(c -> m("catId", String.valueOf(c.catId),
                "name", c.name, "image", img("cat-" + c.catId), "childList", categoryTree(c.catId))).collect(Collectors.toList());
    }

    private Map<String, Object> goodsItem(Goods g) {
        return m("goodsId", g.goodsId, "productId", single(g), "name", g.name, "small", img("goods-" + g.goodsId + "-1"),
                "thumbnail", img("goods-" + g.goodsId + "-1"), "price", g.price, "mktprice", g.mktprice);
    }

    private List<Object> recommend(int page, int except) {
        List<Goods> list = state.recommend.stream().filter(id -> id != except).map(this::goods).collect(Collectors.toList());
        return page(list, page).stream().map(this::goodsItem).collect(Collectors.toList());
    }

    private List<Comment> comments(int goodsId) {
        return state.comments.stream().filter(c -> c.goodsId == goodsId)
                .sorted(Comparator.comparingLong((Comment c) -> -c.dateline)).collect(Collectors.toList());
    }

    private double grade(Goods g) {
        return Math.round(comments(g.goodsId).stream().mapToInt(c -> c.grade).average().orElse(5) * 10) / 10.0;
    }

    private Map<String, Object> comment(Comment c) {
        Member m = member(c.memberId);
        String uname = m != null ? m.uname : c.uname;
        return m("memberName", m != null && m.nickname != null ? m.nickname : uname, "memberId", c.memberId,
                "goodsId", c.goodsId, "content", c.content, "dateline", c.dateline, "replytime", c.replytime,
                "reply", c.reply, "grade", c.grade, "img", c.img == null ? "" : c.img,
                "face", m != null && m.face != null ? m.face : img("face-" + Math.abs(uname.hashCode() % 6)), "uname", uname);
    }

    private String specText(Product p, String sep) {
        return Arrays.stream(p.valueIds).mapToObj(v -> ((SpecVal) specValues.get(v)[1]).specValue).collect(Collectors.joining(sep));
    }

    /** GoodsSpec rows, one per product (keys as the app's GoodsSpec). */
    private List<Object> specs(Goods g) {
        List<Object> out = new ArrayList<>();
        for (Product p : g.products) {
            List<Object> specList = new ArrayList<>();
            for (int i = 0; i < p.valueIds.length; i++) {
                Object[] sv = specValues.get(p.valueIds[i]);
                specList.add(m("spec_id", ((SpecDef) sv[0]).specId, "spec_image", "", "spec_order", i, "spec_type", 0,
                        "spec_value", ((SpecVal) sv[1]).specValue, "spec_value_id", ((SpecVal) sv[1]).specValueId));
            }
            out.add(m("product_id", p.productId, "goods_id", g.goodsId, "name", g.name, "sn", "G" + (1000 + g.goodsId) + "-" + p.productId,
                    "price", p.price, "cost", String.format("%.2f", p.price * 0.7), "weight", String.valueOf(g.weight),
                    "store", p.store, "enable_store", p.store, "specs", specText(p, " "),
                    "specsvIdJson", Arrays.toString(p.valueIds).replace(" ", ""), "specList", specList, "goodsLvPrices", new ArrayList<>()));
        }
        return out;
    }

    /** GoodsSpecSimple groups: the spec groups and values the goods' products use. */
    private List<Object> specGroups(Goods g) {
        Map<SpecDef, List<Object>> groups = new LinkedHashMap<>();
        List<Integer> seen = new ArrayList<>();
        for (Product p : g.products)
            for (int v : p.valueIds) {
                if (seen.contains(v)) continue;
                seen.add(v);
                Object[] sv = specValues.get(v);
                groups.computeIfAbsent((SpecDef) sv[0], k -> new ArrayList<>()).add(m("specImage", "", "specType", 0,
                        "specValue", ((SpecVal) sv[1]).specValue, "specValueId", v));
            }
        return groups.entrySet().stream().map(e -> m("specId", e.getKey().specId, "specName", e.getKey().specName,
                "specType", 0, "valueList", e.getValue())).collect(Collectors.toList());
    }

    private List<Object> params(Goods g) {
        String cat = state.categories.stream().filter(c -> c.catId == g.catId).findFirst().get().name;
        return Arrays.asList(m("groupName", "商品编号", "value", "G" + (1000 + g.goodsId)), m("groupName", "品牌", "value", g.brand),
                m("groupName", "分类", "value", cat), m("groupName", "重量", "value", g.weight + "kg"));
    }

    private int store(Goods g) {
        return g.products.stream().mapToInt(p -> p.store).sum();
    }

    private Object goodsInfo(Goods g, Member me) {
        g.viewCount++;
        Fav fav = me == null ? null : favorites(me).stream().filter(f -> f.goodsId == g.goodsId).findFirst().orElse(null);
        List<Comment> comments = comments(g.goodsId);
        List<Object> gallery = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String u = img("goods-" + g.goodsId + "-" + i);
            gallery.add(m("big", u, "small", u, "thumbnail", u, "original", u));
        }
        List<Object> deals = new ArrayList<>();
        for (Order o : state.orders)
            if (o.status == 2 || o.status == 3 || o.status == 5)
                for (Item it : o.lines)
                    if (it.goodsId == g.goodsId) deals.add(m("rogTime", fmt(o.createTime + HOUR),
                            "uname", member(o.memberId).uname, "goodsNum", String.valueOf(it.num)));
        String u = img("goods-" + g.goodsId + "-1");
        return m("goodsId", g.goodsId, "favoriteId", fav == null ? null : fav.favoriteId, "name", g.name, "sn", "G" + (1000 + g.goodsId),
                "weight", g.weight, "price", g.price, "discountPrice", g.price, "mktprice", g.mktprice,
                "params", GSON.toJson(params(g)), "specs", GSON.toJson(specs(g)), "viewCount", g.viewCount, "buyCount", g.buyCount,
                "store", store(g), "pageTitle", g.name, "metaDescription", g.brand + " " + g.name, "grade", grade(g),
                "commentCount", String.valueOf(comments.size()), "thumbnail", u, "big", u, "small", u, "original", u,
                "haveSpec", hasSpec(g) ? 1 : 0, "transactionCount", deals.size(), "galleryList", gallery,
                "specList", specGroups(g), "goodsCommentList", comments.stream().limit(3).map(this::comment).collect(Collectors.toList()),
                "goodsTransactionList", deals, "goodsConsultList", new ArrayList<>(), "recList", recommend(1, g.goodsId));
    }

    /** Index sections from the seed: goods id lists become goods items, image names become URLs. */
    private JsonElement expand(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            String k = x.getKey();
            if (k.equals("goods")) {
                JsonArray list = new JsonArray();
                for (JsonElement id : x.getValue().getAsJsonArray()) list.add(GSON.toJsonTree(goodsItem(goods(id.getAsInt()))));
                out.add("dataList", list);
            } else if (k.equals("image") || k.equals("logo") || k.equals("atturl")) {
                out.addProperty(k, img(x.getValue().getAsString()));
            } else if (k.equals("url") && x.getValue().getAsString().startsWith("~/")) {
                out.addProperty(k, host() + "mqds/" + x.getValue().getAsString().substring(2));
            } else {
                out.add(k, expand(x.getValue()));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- cart, favourites, addresses

    private Cart cart(Member me, int cartId) {
        return state.carts.stream().filter(c -> c.memberId == me.memberId && c.cartId == cartId).findFirst()
                .orElseThrow(() -> new Fail("购物车商品不存在"));
    }

    /** A goods with specs and no product chosen gets a row with productId 0; the cart asks for the spec. */
    private void addToCart(Member me, int goodsId, int productId, int num) {
        Goods g = goods(goodsId);
        if (productId <= 0) productId = single(g);
        Product p = products.get(productId);
        if (productId > 0 && (p == null || p.goodsId != goodsId)) throw new Fail("商品不存在");
        int pid = productId;
        Cart c = state.carts.stream().filter(x -> x.memberId == me.memberId && x.goodsId == goodsId && x.productId == pid)
                .findFirst().orElse(null);
        int total = (c == null ? 0 : c.num) + Math.max(num, 1);
        if (total > 200) throw new Fail("单个商品最多购买200件");
        if ((p != null ? p.store : store(g)) < total) throw new Fail("库存不足");
        if (c == null) {
            c = new Cart();
            c.cartId = ++seq;
            c.memberId = me.memberId;
            c.goodsId = goodsId;
            c.productId = productId;
            state.carts.add(c);
        }
        c.num = total;
    }

    private Map<String, Object> cartRow(Cart c) {
        Goods g = goods(c.goodsId);
        Product p = products.get(c.productId);
        return m("cartId", c.cartId, "goodsId", g.goodsId, "productId", c.productId, "name", g.name, "num", c.num,
                "price", p != null ? p.price : g.price, "mktprice", g.mktprice, "small", img("goods-" + g.goodsId + "-1"),
                "specs", GSON.toJson(specs(g)), "specList", specGroups(g),
                "defspecs", p != null && p.valueIds.length > 0 ? specText(p, "\t") + "\t" : "",
                "haveSpec", hasSpec(g) ? 1 : 0, "isCheck", c.isCheck);
    }

    private List<Fav> favorites(Member me) {
        return state.favorites.stream().filter(f -> f.memberId == me.memberId)
                .sorted(Comparator.comparingLong((Fav f) -> -f.createTime)).collect(Collectors.toList());
    }

    /** Adds a favourite, or gives the one there is. */
    private Fav favorite(Member me, int goodsId) {
        Fav f = favorites(me).stream().filter(x -> x.goodsId == goodsId).findFirst().orElse(null);
        if (f == null) {
            f = new Fav();
            f.favoriteId = ++seq;
            f.memberId = me.memberId;
            f.goodsId = goodsId;
            f.createTime = System.currentTimeMillis();
            state.favorites.add(f);
        }
        return f;
    }

    /** Default first. */
    private List<Address> addresses(Member me) {
        return state.addresses.stream().filter(a -> a.memberId == me.memberId)
                .sorted(Comparator.comparingInt((Address a) -> -a.defAddr).thenComparingInt(a -> a.addrId)).collect(Collectors.toList());
    }

    private Address address(int memberId, int addrId) {
        return state.addresses.stream().filter(a -> a.memberId == memberId && a.addrId == addrId).findFirst().orElse(null);
    }

    private Address addressFrom(Req q) {
        Address a = GSON.fromJson(q.json, Address.class);
        if (!q.has("name") || !q.has("mobile") || !q.has("addr")) throw new Fail("请填写完整的收货信息");
        a.memberId = q.me.memberId;
        return a;
    }

    private void setDefault(Address a) {
        for (Address x : state.addresses) if (x.memberId == a.memberId) x.defAddr = x == a ? 1 : 0;
    }

    private Delivery delivery(int typeId) {
        return state.delivery.stream().filter(d -> d.typeId == typeId).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- orders

    /** "pid&num[&goodsId&cartId];..." entries. */
    private static List<String[]> entries(String text) {
        List<String[]> out = new ArrayList<>();
        for (String e : String.valueOf(text).split(";")) if (!e.trim().isEmpty() && !e.equals("null")) out.add(e.trim().split("&"));
        return out;
    }

    private static int number(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数有误");
        }
    }

    private static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        for (String x : String.valueOf(text).split(",")) if (x.trim().matches("\\d+(\\.0+)?")) out.add(number(x));
        return out;
    }

    /** Order lines for the products named, each checked against the stock. */
    private List<Item> lines(String productIdAndNum) {
        List<Item> out = new ArrayList<>();
        for (String[] e : entries(productIdAndNum)) {
            Product p = products.get(number(e[0]));
            int num = e.length > 1 ? number(e[1]) : 1;
            if (p == null) throw new Fail("请选择商品属性！");
            if (num <= 0) throw new Fail("商品数量有误");
            if (p.store < num) throw new Fail(goods(p.goodsId).name + " 库存不足");
            out.add(item(null, p, num));
        }
        if (out.isEmpty()) throw new Fail("请选择商品");
        return out;
    }

    private Item item(Order o, Product p, int num) {
        Goods g = goods(p.goodsId);
        Item it = new Item();
        it.itemId = o == null ? 0 : o.orderId * 10 + o.lines.size() + 1;
        it.orderId = o == null ? 0 : o.orderId;
        it.goodsId = g.goodsId;
        it.productId = p.productId;
        it.num = num;
        it.name = g.name;
        it.specs = specText(p, " ");
        it.image = img("goods-" + g.goodsId + "-1");
        it.price = p.price;
        it.mktprice = g.mktprice;
        it.weight = g.weight;
        return it;
    }

    /** Address snapshot, delivery and totals; the first log line. */
    private void fill(Order o, Address a, Delivery d) {
        o.addrId = a.addrId;
        o.shipName = a.name;
        o.shipMobile = a.mobile;
        o.shipTel = a.tel;
        o.shipZip = a.zip;
        o.shippingArea = a.province + "-" + a.city + "-" + a.region;
        o.shipAddr = a.province + a.city + a.region + a.addr;
        o.typeId = d.typeId;
        o.shippingType = d.name;
        o.shippingAmount = d.price;
        o.goodsAmount = round(o.lines.stream().mapToDouble(it -> it.price * it.num).sum());
        o.orderAmount = round(o.goodsAmount + o.shippingAmount);
        o.weight = round(o.lines.stream().mapToDouble(it -> it.weight * it.num).sum());
        o.sn = new SimpleDateFormat("yyyyMMddHHmm").format(new Date(o.createTime)) + String.format("%04d", o.orderId);
        log(o, "订单已提交", o.createTime);
    }

    private static void log(Order o, String message, long time) {
        o.logs.add(m("message", message, "opTime", time));
    }

    private Map<String, Object> orderProduct(Item it) {
        return m("itemId", it.itemId, "goodsId", it.goodsId, "productId", it.productId, "name", it.name, "specs", it.specs,
                "price", it.price, "mktprice", it.mktprice, "num", it.num, "image", it.image, "small", it.image,
                "thumbnail", it.image, "weight", it.weight);
    }

    private Map<String, Object> historyRow(Order o) {
        return m("orderId", o.orderId, "sn", o.sn, "createTime", o.createTime, "status", o.status, "orderAmount", o.orderAmount,
                "paymentName", o.paymentName, "shipName", o.shipName, "shipNo", o.shipNo, "hasComment", o.hasComment,
                "goodsList", o.lines.stream().map(this::orderProduct).collect(Collectors.toList()));
    }

    private Object payInfo(Order o) {
        return m("needPayMoney", o.orderAmount, "orderList", Collections.singletonList(m("orderId", o.orderId, "sn", o.sn)),
                "paymentList", state.payments);
    }

    /** The member's orders that are not deleted, newest first. */
    private List<Order> orders(Member me, java.util.function.Predicate<Order> filter) {
        return state.orders.stream().filter(o -> o.memberId == me.memberId && !o.deleted && filter.test(o))
                .sorted(Comparator.comparingLong((Order o) -> -o.createTime)).collect(Collectors.toList());
    }

    private Order order(Req q) {
        return orders(q.me, o -> o.orderId == q.i("orderId")).stream().findFirst().orElseThrow(() -> new Fail("订单不存在"));
    }

    private List<Order> unpaid(String orderIds) {
        List<Integer> ids = ids(orderIds);
        List<Order> list = state.orders.stream().filter(o -> ids.contains(o.orderId)).collect(Collectors.toList());
        if (list.isEmpty() || list.size() < ids.size() || list.stream().anyMatch(o -> o.status != 1)) throw new Fail("订单不是待付款状态");
        return list;
    }

    private boolean canSellback(Order o) {
        return (o.status == 2 || o.status == 3 || o.status == 5) && state.sellbacks.stream().noneMatch(b -> b.orderId == o.orderId);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = read(ex.getRequestBody());
            Matcher detail = Pattern.compile("/detail-(\\d+)\\.html").matcher(path);
            Matcher topic = Pattern.compile("/mqds/page/topic-(\\d+)\\.html").matcher(path);
            synchronized (this) {
                if (path.startsWith("/mqds/app/")) {
                    api(ex, path.substring(10), body);
                } else if (path.startsWith("/mqds/file/")) {
                    upload(ex, body);
                } else if (path.matches("/mqds/static/img/[\\w-]+\\.png")) {
                    String name = path.substring(17, path.length() - 4);
                    send(ex, 200, "image/png", images.computeIfAbsent(name, ShopServer::png));
                } else if (path.startsWith("/mqds/upload/") && uploads.containsKey(path.substring(13))) {
                    Upload u = uploads.get(path.substring(13));
                    send(ex, 200, u.contentType, u.bytes);
                } else if (detail.matches() && state.goods.stream().anyMatch(g -> g.goodsId == Integer.parseInt(detail.group(1)))) {
                    html(ex, detailPage(goods(Integer.parseInt(detail.group(1)))));
                } else if (topic.matches() && Integer.parseInt(topic.group(1)) - 1 < state.topics.size()) {
                    html(ex, topicPage(state.topics.get(Integer.parseInt(topic.group(1)) - 1)));
                } else if (path.matches("(/mqds)?/(protocol|privacy)\\.html")) {
                    Page p = state.pages.get(path.contains("privacy") ? "privacy" : "protocol");
                    html(ex, page(p.title, "<h3>" + p.title + "</h3><p>" + p.body.replace("\n", "</p><p>") + "</p>"));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Envelope {code, msg, data}: "00" success, "99" login timed out, "01" with a message. */
    private void api(HttpExchange ex, String rawPath, byte[] body) throws IOException {
        Route r = routes.get(URLDecoder.decode(rawPath, "UTF-8"));
        if (r == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, Object> reply;
        try {
            Req q = new Req(params(ex, body));
            check(r, q);
            reply = m("code", "00", "msg", "", "data", r.handler.run(q));
        } catch (Timeout t) {
            reply = m("code", "99", "msg", "登录超时，请重新登录");
        } catch (Fail f) {
            reply = m("code", "01", "msg", f.getMessage());
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** JSON body, or the query and form fields (unsigned GET and form POST). */
    private static JsonObject params(HttpExchange ex, byte[] body) throws IOException {
        JsonObject o = new JsonObject();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        form(ex.getRequestURI().getRawQuery(), o);
        if (type.contains("json") && !text.trim().isEmpty()) {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), x.getValue());
        } else if (type.contains("urlencoded")) {
            form(text, o);
        }
        return o;
    }

    private static void form(String text, JsonObject o) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            o.add(URLDecoder.decode(kv[0], "UTF-8"), new JsonPrimitive(kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : ""));
        }
    }

    /** Multipart parts memberId, type and file; the reply is not enveloped: the app reads url at the top. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = "";
        if (bm.find()) {
            byte[] boundary = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(body, boundary, 0); at >= 0; ) {
                int start = at + boundary.length + 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, boundary, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (fn.find()) {
                    file = content;
                    fileName = fn.group(1);
                } else if (name.find()) {
                    fields.put(name.group(1), new String(content, StandardCharsets.UTF_8).trim());
                }
                at = next;
            }
        }
        Member m = member(fields.containsKey("memberId") ? number(fields.get("memberId")) : 0);
        Map<String, Object> reply;
        if (m == null || m.token == null) {
            reply = m("code", "99", "msg", "登录超时，请重新登录");
        } else if (file == null || file.length == 0) {
            reply = m("code", "01", "msg", "请选择图片");
        } else {
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
            Upload u = new Upload();
            u.memberId = m.memberId;
            u.type = fields.get("type");
            u.contentType = ext.equals("png") ? "image/png" : "image/jpeg";
            u.bytes = file;
            String name = (++seq) + "." + ext;
            uploads.put(name, u);
            String url = host() + "mqds/upload/" + name;
            reply = m("code", "00", "msg", "", "url", url, "data", m("url", url));
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private static void html(HttpExchange ex, String html) throws IOException {
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- pages and images

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** showInfo('') shows the description, showInfo('spe') the spec table (GoodsDetailWebFragment). */
    private String detailPage(Goods g) {
        StringBuilder b = new StringBuilder("<script>function showInfo(t){document.getElementById('desc').style.display="
                + "t=='spe'?'none':'block';document.getElementById('spe').style.display=t=='spe'?'block':'none';}</script>");
        b.append("<div id=\"desc\"><p>").append(g.brand).append(' ').append(g.name).append("</p>");
        for (int i = 1; i <= 3; i++) b.append("<img style=\"width:100%\" src=\"").append(img("goods-" + g.goodsId + "-" + i)).append("\">");
        b.append("</div><div id=\"spe\" style=\"display:none\"><table>");
        for (Object p : params(g)) {
            Map<?, ?> row = (Map<?, ?>) p;
            b.append("<tr><td>").append(row.get("groupName")).append("</td><td>").append(row.get("value")).append("</td></tr>");
        }
        for (Object sg : specGroups(g)) {
            Map<?, ?> row = (Map<?, ?>) sg;
            String values = ((List<?>) row.get("valueList")).stream().map(v -> String.valueOf(((Map<?, ?>) v).get("specValue")))
                    .collect(Collectors.joining(" / "));
            b.append("<tr><td>").append(row.get("specName")).append("</td><td>").append(values).append("</td></tr>");
        }
        return page(g.name, b.append("</table></div>").toString());
    }

    /** Topic page acting through the app's JS bridge window.mqds (ids as strings). */
    private String topicPage(Topic t) {
        StringBuilder b = new StringBuilder("<h3>").append(t.title).append("</h3>");
        for (int id : t.goods) {
            Goods g = goods(id);
            String ids = "{goodsId:'" + id + "',productId:'" + single(g) + "'}";
            b.append("<div><img style=\"width:40%\" src=\"").append(img("goods-" + id + "-1"))
                    .append("\" onclick=\"window.mqds.goodsDetail(JSON.stringify(").append(ids).append("))\"><p>")
                    .append(g.name).append(" ￥").append(String.format("%.2f", g.price))
                    .append("</p><button onclick=\"window.mqds.addCart(JSON.stringify(").append(ids).append("))\">加入购物车</button></div>");
        }
        b.append("<button onclick=\"window.mqds.goodsSearch(JSON.stringify({cat:'").append(t.cat)
                .append("',sort:'def',page:1}))\">查看更多</button>");
        return page(t.title, b.toString());
    }

    /** URL of a placeholder image; absolute URLs stay as they are. */
    private String img(String name) {
        return name == null || name.startsWith("http") ? name : host() + "mqds/static/img/" + name + ".png";
    }

    private String images(String prefix, int count, String sep) {
        StringJoiner j = new StringJoiner(sep);
        for (int i = 1; i <= count; i++) j.add(img(prefix + "-" + i));
        return j.toString();
    }

    /** A 240x240 PNG of one solid colour taken from the name. */
    static byte[] png(String name) {
        try {
            int h = name.hashCode() * 0x9E3779B1, size = 240;
            byte[] row = new byte[1 + size * 3];
            for (int x = 0; x < size; x++) {
                row[1 + x * 3] = (byte) (64 + ((h >>> 16) & 0x9f));
                row[2 + x * 3] = (byte) (64 + ((h >>> 8) & 0x9f));
                row[3 + x * 3] = (byte) (64 + (h & 0x9f));
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes(StandardCharsets.US_ASCII));
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Pages of 10; page 0 counts as 1. */
    static <T> List<T> page(List<T> list, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
