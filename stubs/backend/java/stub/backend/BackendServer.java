// Stand-in for the app's own backend server, which can't be had. A small HTTP server on 127.0.0.1 that
// serves every endpoint of the app's Retrofit interfaces (IService/*, IPopService) with the envelope
// {code, message, data} read by unnamed.GsonResponseBodyConverter, computing each answer from the request
// and from the in-memory state in BackendState.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stub.backend.BackendState.Drama;
import stub.backend.BackendState.LogEntry;
import stub.backend.BackendState.Node;
import stub.backend.BackendState.Record;
import stub.backend.BackendState.SmsCode;
import stub.backend.BackendState.User;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** Business and HTTP errors. http is the HTTP status; code and message go into the envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final int code;

        ApiError(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }

        static ApiError business(String message) { return new ApiError(200, 400, message); }
        static ApiError notFound(String message) { return new ApiError(200, 404, message); }
    }

    /** One request as the handlers see it. */
    private static final class Call {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String rawBody = "";
        String token = "";
        User user;

        boolean has(String name) { return query.containsKey(name); }
        String q(String name) { return query.getOrDefault(name, "").trim(); }

        int qi(String name, int fallback) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        User needUser() {
            if (user == null) throw new ApiError(401, 401, "未登录或登录过期");
            return user;
        }
    }

    private static final String PLATFORM_VERSION_KEY = "backend.latestVersion";
    private static final String[] DEFINITIONS = {"480P", "540P", "720P"};
    private static final String[] VIP_PLANS = {"VIP会员三天体验卡|9.9|3天", "VIP月卡|29.9|30天", "VIP年卡|198|365天"};
    private static final float[] CASH_TIERS = {0.3f, 1f, 5f, 10f, 20f};

    private final BackendState state = new BackendState();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private String latestVersion = System.getProperty(PLATFORM_VERSION_KEY, "99.0.0");
    /** Ad code id that GET /ad/config/splash hands out. */
    private String splashAdId = System.getProperty("backend.splashAdId", "stub-splash-code");

    private BackendServer(int port) throws IOException {
        state.loadCatalogue();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- public API

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Events posted to /dana, in arrival order; each carries the request's Topic header as "_topic". */
    public List<JsonObject> events() {
        synchronized (state) {
            return state.events.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
        }
    }

    /** Every request served, as "METHOD /path?query", in arrival order. */
    public List<String> requests() {
        synchronized (state) {
            return new ArrayList<>(state.requestLog);
        }
    }

    /** The SMS code last issued for a phone (what the user would read on the phone), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            SmsCode c = state.smsCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** Creates the user if new and returns a fresh token for it, as a completed SMS login would. */
    public String login(String phone) {
        synchronized (state) {
            return state.issueToken(state.userByPhone(phone, true));
        }
    }

    /**
     * A snapshot of a user found by phone or live token, or null: the UserInfo fields plus the lists
     * likes, collects, chases, history, shares (each item {id, videoId, episodeNo, interactiveNode, category,
     * duration}), coinLog, cashLog and teenPasscode.
     */
    public JsonObject user(String phoneOrToken) {
        synchronized (state) {
            User u = state.find(phoneOrToken);
            if (u == null) return null;
            JsonObject o = userInfo(u);
            Function<List<Record>, JsonArray> records = list -> {
                JsonArray a = new JsonArray();
                for (Record r : list)
                    a.add(obj("id", r.id, "videoId", r.videoId, "episodeNo", r.episodeNo, "interactiveNode", r.node,
                            "category", r.category, "duration", r.duration));
                return a;
            };
            o.add("likes", records.apply(u.likes));
            o.add("collects", records.apply(u.collects));
            o.add("chases", records.apply(u.chases));
            o.add("history", records.apply(u.history));
            o.add("shares", records.apply(u.shares));
            o.add("coinLog", logs(u.coinLog, u));
            o.add("cashLog", logs(u.cashLog, u));
            o.addProperty("teenPasscode", u.teenPasscode);
            o.addProperty("watchMillis", u.watchMillis);
            return o;
        }
    }

    /** Coin balance of a user found by phone or token; -1 when there is none. */
    public int coins(String phoneOrToken) {
        synchronized (state) {
            User u = state.find(phoneOrToken);
            return u == null ? -1 : u.coins;
        }
    }

    /** Credits coins to a user (a test's shortcut for watching reward ads). */
    public void grantCoins(String phoneOrToken, int coins, String remark) {
        synchronized (state) {
            User u = state.find(phoneOrToken);
            if (u == null) throw new IllegalArgumentException("no such user: " + phoneOrToken);
            u.coins += coins;
            state.addLog(u.coinLog, u, "grant", coins, remark);
        }
    }

    /** The newest app version that GET /update offers (default: system property backend.latestVersion or 99.0.0). */
    public void setLatestVersion(String version) {
        synchronized (state) {
            latestVersion = version;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Call c = new Call();
            c.method = ex.getRequestMethod().toUpperCase();
            // Paths are served with or without a leading slash and with repeated slashes collapsed.
            // A request line such as "//app/x" parses with "app" as the authority; put it back into the path.
            java.net.URI uri = ex.getRequestURI();
            String path = (uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "") + uri.getPath();
            c.path = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    c.query.put(k, v);
                }
            }
            c.rawBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!c.rawBody.isBlank()) {
                try {
                    c.body = JsonParser.parseString(c.rawBody);
                } catch (RuntimeException notJson) {
                    c.body = JsonNull.INSTANCE;
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            c.token = token == null ? "" : token.trim();

            if (c.path.startsWith("media/cover/")) {
                byte[] png = cover(c.path.substring("media/cover/".length()));
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png",
                        png == null ? "no such cover".getBytes(StandardCharsets.UTF_8) : png);
                return;
            }

            int status = 200;
            JsonObject envelope;
            synchronized (state) {
                state.requestLog.add(c.method + " /" + c.path + (rawQuery == null ? "" : "?" + rawQuery));
                c.user = c.token.isEmpty() ? null : state.usersByToken.get(c.token);
                try {
                    if (c.path.equals("dana")) {
                        envelope = envelope(0, "ok", dana(c, ex.getRequestHeaders().getFirst("Topic")));
                    } else {
                        envelope = envelope(0, "success", route(c));
                    }
                } catch (ApiError e) {
                    status = e.http;
                    envelope = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    status = 500;
                    envelope = envelope(500, "server error: " + e, JsonNull.INSTANCE);
                }
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(Call c) {
        String p = c.path;
        if (p.startsWith("withdrawal/cash/") && c.method.equals("POST")) {
            String[] parts = p.split("/");
            if (parts.length == 4 && (parts[2].equals("alipay") || parts[2].equals("wechat")))
                return cashOut(c, parts[2], parts[3]);
        }
        switch (c.method + " " + p) {
            // ApiService, AdConfigService
            case "GET update": return update(c);
            case "GET ad/config/splash": return obj("id", splashAdId);
            // UserService: login and account
            case "POST auth/sms/login/code": return smsCode(c);
            case "POST auth/sms/login": return smsLogin(c);
            case "POST auth/pns/login": return oneClickLogin(c);
            case "POST auth/logout": return logout(c);
            case "GET manager/my/detail": return userInfo(c.needUser());
            case "GET app/vip-menu/list": return vipMenu(c);
            // UserService: personal lists
            case "GET manager/my/video/like": return recordPage(c, c.needUser().likes, null);
            case "GET manager/my/video/collect": return recordPage(c, c.needUser().collects, c.q("category"));
            case "GET manager/my/video/chase": return recordPage(c, c.needUser().chases, null);
            case "GET app/video/history/list": return recordPage(c, c.needUser().history, c.q("category"));
            case "DELETE app/video/history/delete": return deleteRecords(c, c.needUser().history);
            case "PUT app/video/like/delete": return deleteRecords(c, c.needUser().likes);
            case "PUT app/video/collect/delete": return deleteRecords(c, c.needUser().collects);
            case "PUT app/video/chase/delete": return deleteRecords(c, c.needUser().chases);
            // PlayService, InteractiveDramaService
            case "GET episode/info": return episodeInfo(c);
            case "GET episode/list": return episodeList(c);
            case "GET episode/refresh": return refreshFeed(c);
            case "POST app/video/history/save": return saveHistory(c);
            case "POST app/video/like/save": return saveLike(c);
            case "POST app/video/collect/save": return saveCollect(c);
            case "POST app/video/chase/save": return saveChase(c);
            case "POST app/video/share/save": return saveShare(c);
            case "GET app/video/chase/flag": return chaseFlag(c);
            case "POST report/duration": return reportDuration(c);
            // SearchService
            case "GET search/name/list": return placeholders(c);
            case "GET search/list": return videoPage(c, byHeat(visible(c.user)), true);
            case "GET square/tag/list": return filterTags(c);
            case "GET app/square/video/search/associate": return search(c);
            // SquareService
            case "GET app/square/video/dream": return dreamList(c);
            case "GET app/square/video/banner/list": return banners(c);
            case "GET app/square/video/recommend/list": return recommendList(c);
            case "GET manager/my/collect/title": return collectTitles(c);
            case "GET app/square/video/search/category/list": return categoryList(c);
            // TheaterService
            case "GET square/media/title": return mediaTitles(c);
            case "GET square/tag/title": return tagTitles(c);
            case "GET square/find/tag/list": return findTags(c);
            case "GET find/video/list": return findList(c);
            // TeenService, WelfareService
            case "POST teen/open": return teenOpen(c);
            case "POST teen/close": return teenClose(c);
            case "GET welfare-center/advertisement": return adReward(c);
            // CashOutService
            case "POST withdrawal/bind/wechat": return bindWechat(c);
            case "POST withdrawal/bind/alipay": return bindAlipay(c);
            case "POST withdrawal/unbind/alipay": return unbindAlipay(c);
            case "POST withdrawal/bind/alipay/state": return bindState(c, "alipay");
            case "POST withdrawal/bind/wechat/state": return bindState(c, "wechat");
            case "GET withdrawal/menu/alipay": return cashMenu(c, "alipay");
            case "GET withdrawal/menu/wechat": return cashMenu(c, "wechat");
            case "GET withdrawal/cash/log": return logPage(c, c.needUser().cashLog);
            case "GET withdrawal/coin/info": return logPage(c, c.needUser().coinLog);
            default:
                throw new ApiError(404, 404, "no endpoint " + c.method + " /" + p);
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key/value pairs; values go through Gson. */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject bodyObject(Call c) {
        if (!c.body.isJsonObject()) throw ApiError.business("请求体须为 JSON 对象");
        return c.body.getAsJsonObject();
    }

    /** The first present, non-null member of names, as a string ("" when none). */
    private static String str(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
        return "";
    }

    private static int integer(JsonObject o, String name) {
        try {
            return Integer.parseInt(str(o, name));
        } catch (NumberFormatException e) {
            throw ApiError.business("参数 " + name + " 无效");
        }
    }

    private static boolean bool(JsonObject o, String name) {
        String v = str(o, name);
        if (!v.equals("true") && !v.equals("false")) throw ApiError.business("参数 " + name + " 无效");
        return Boolean.parseBoolean(v);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A paged BaseListBean: body and page {pageNum, pageSize, total, totalPage}. pageNum below 1 reads as 1. */
    private JsonObject page(Call c, List<? extends JsonElement> all) {
        int pageNum = Math.max(1, c.qi("pageNum", 1));
        int pageSize = Math.min(100, Math.max(1, c.qi("pageSize", 10)));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return obj("body", array(all.subList(from, to)),
                "page", obj("pageNum", pageNum, "pageSize", pageSize, "total", all.size(),
                        "totalPage", (all.size() + pageSize - 1) / pageSize));
    }

    // ---------------------------------------------------------------- catalogue views

    private Drama drama(int videoId) {
        Drama d = state.dramas.get(videoId);
        if (d == null) throw ApiError.notFound("剧集不存在: " + videoId);
        return d;
    }

    private static void checkEpisode(Drama d, int episodeNo) {
        if (episodeNo < 1 || episodeNo > d.episodes) throw ApiError.notFound(d.name + " 没有第 " + episodeNo + " 集");
    }

    /** Dramas the user may see: teen mode shows children's dramas (category 5) only. */
    private List<Drama> visible(User u) {
        boolean teen = u != null && "enabled".equals(u.teenStatus);
        return state.dramas.values().stream().filter(d -> !teen || d.category.equals("5")).collect(Collectors.toList());
    }

    private List<Drama> byHeat(List<Drama> dramas) {
        List<Drama> sorted = new ArrayList<>(dramas);
        sorted.sort(Comparator.comparingLong((Drama d) -> -state.heat(d)).thenComparingInt(d -> d.id));
        return sorted;
    }

    private String coverUrl(Drama d, String toward) { return baseUrl() + "media/cover/" + d.id + "-" + toward + ".png"; }

    /** Fields of VideoCommonFields shared by VideoBean and EpisodeBean. */
    private JsonObject common(Drama d) {
        return obj("id", d.id, "videoId", d.id, "videoThirdId", "vid-" + d.id, "videoName", d.name,
                "hCoverUrl", coverUrl(d, "h"), "vCoverUrl", coverUrl(d, "v"),
                "hCoverName", d.id + "-h.png", "vCoverName", d.id + "-v.png", "isRecently", false,
                "collectNumber", String.valueOf(state.countCollects(d.id)),
                "likeNumber1", String.valueOf(d.baseLikes + state.countLikes(d.id, 0)),
                "shareNumber", String.valueOf(d.shares), "commentNumber", "0",
                "episodeTotal", d.episodes, "categoryName", d.categoryName(), "introduction", d.introduction,
                "lastWatchTime", "", "tags", String.join(",", d.tags));
    }

    private static Record find(List<Record> list, int videoId, int episodeNo) {
        for (Record r : list) if (r.videoId == videoId && (episodeNo <= 0 || r.episodeNo == episodeNo)) return r;
        return null;
    }

    private static Node nodeOf(Drama d, int episodeNo) {
        for (Node n : d.nodes.values()) if (n.episodeNo == episodeNo) return n;
        return null;
    }

    /** An EpisodeBean with the user's flags. The preferred definition, when given, goes last (the player takes the last). */
    private JsonObject episode(Drama d, int ep, User u, String preferred) {
        JsonObject o = common(d);
        o.addProperty("id", d.id * 1000 + ep);
        o.addProperty("videoThirdId", "vid-" + d.id + "-" + ep);
        o.addProperty("isChase", u != null && find(u.chases, d.id, 0) != null);
        o.addProperty("isLock", d.locked(ep));
        o.addProperty("isCollect", u != null && find(u.collects, d.id, ep) != null);
        o.addProperty("isLike", u != null && find(u.likes, d.id, ep) != null);
        o.addProperty("recordNumber", "REC-" + d.id);
        List<String> defs = new ArrayList<>(List.of(DEFINITIONS));
        if (defs.remove(preferred)) defs.add(preferred);
        JsonArray urls = new JsonArray();
        boolean vertical = d.toward.equals("v");
        for (String def : defs) {
            int h = Integer.parseInt(def.replace("P", ""));
            int w = h * 16 / 9;
            urls.add(obj("videoThirdId", "vid-" + d.id + "-" + ep, "definition", def, "duration", String.valueOf(60 + ep * 7),
                    "toward", d.toward, "width", String.valueOf(vertical ? h : w), "height", String.valueOf(vertical ? w : h),
                    "playUrl", baseUrl() + "media/video/" + d.id + "/" + ep + "-" + def + ".mp4",
                    "resolution", vertical ? h + "x" + w : w + "x" + h, "expireTime", System.currentTimeMillis() + 3_600_000L));
        }
        o.add("playUrlList", urls);
        o.addProperty("time", 0L);
        o.addProperty("likeNumber", String.valueOf(d.baseLikes / (ep + 1) + state.countLikes(d.id, ep)));
        Node node = nodeOf(d, ep);
        o.addProperty("episodeName", node != null ? node.name : "Episode " + ep);
        o.addProperty("episodeNo", ep);
        o.addProperty("isInteractive", d.interactive());
        o.addProperty("interactiveNode", node != null ? node.id : "");
        o.addProperty("nodeId", node != null ? node.id : "");
        o.addProperty("category", d.category);
        o.addProperty("dataSource", "backend-stub");
        o.addProperty("videoType", d.interactive() ? "interactiveVideo" : "videoDetail");
        o.add("adSlot", JsonNull.INSTANCE);
        o.add("activityInfo", JsonNull.INSTANCE);
        return o;
    }

    /** A VideoBean; episodeNo is where the user left off (history) or 1. */
    private JsonObject video(Drama d, User u, int rankNo) {
        JsonObject o = common(d);
        Record h = u == null ? null : find(u.history, d.id, 0);
        o.addProperty("onlineTime", d.year + "-01-01");
        o.addProperty("area", d.area);
        o.addProperty("isSubscript", d.interactive() || d.free < d.episodes);
        o.addProperty("subscriptInfo", d.interactive() ? "互动" : d.free < d.episodes ? "VIP" : "");
        o.addProperty("interactiveNode", h != null && !h.node.isEmpty() ? h.node : d.rootNode());
        o.addProperty("isInteractive", d.interactive());
        o.addProperty("rankNo", rankNo);
        o.addProperty("episodeNo", h != null ? h.episodeNo : 1);
        o.addProperty("duration", String.valueOf(d.episodes * 90));
        o.addProperty("category", d.category);
        o.addProperty("dataSource", "backend-stub");
        o.addProperty("videoType", d.interactive() ? "interactiveVideo" : "videoDetail");
        o.add("adSlot", JsonNull.INSTANCE);
        o.add("activityInfo", JsonNull.INSTANCE);
        return o;
    }

    private List<JsonObject> videos(List<Drama> dramas, User u, boolean ranked) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < dramas.size(); i++) out.add(video(dramas.get(i), u, ranked ? i + 1 : 0));
        return out;
    }

    private JsonObject videoPage(Call c, List<Drama> dramas, boolean ranked) {
        return page(c, videos(dramas, c.user, ranked));
    }

    /** Empty, "0", "全部" and "all" match anything; otherwise an exact match against any of the values. */
    private static boolean matches(String wanted, String... values) {
        if (wanted.isEmpty() || wanted.equals("0") || wanted.equals("全部") || wanted.equalsIgnoreCase("all")) return true;
        for (String v : values) if (wanted.equals(v)) return true;
        return false;
    }

    /** A module name (tag, category number or title, China-dream group) as a drama filter; rankings match all. */
    private static Predicate<Drama> module(String module) {
        return d -> module.contains("榜单") || matches(module, d.category, d.categoryName(), d.dreamTag)
                || d.tags.contains(module);
    }

    private JsonObject historyRecord(Record r) {
        if (r == null) return null;
        return obj("id", r.id, "videoId", r.videoId, "episodeNo", r.episodeNo, "interactiveNode", r.node,
                "version", r.version, "lastWatchTime", time(r.updatedAt),
                "curViewDuration", r.duration.matches("\\d+") ? r.duration : "",
                "category", r.category, "createdAt", time(r.createdAt), "createdBy", "app", "updatedAt", time(r.updatedAt));
    }

    /** Config of an interactive drama: {"metadata":{"rootNodeId"},"nodes":{id: NodeBean}} as a string. */
    private String interactionConfig(Drama d) {
        JsonObject nodes = new JsonObject();
        for (Node n : d.nodes.values())
            nodes.add(n.id, obj("id", n.id, "episodeId", String.valueOf(n.episodeNo), "episodeName", n.name,
                    "pointsCost", n.pointsCost, "children", n.children));
        return gson.toJson(obj("metadata", obj("rootNodeId", d.rootNode(), "videoId", d.id), "nodes", nodes));
    }

    // ---------------------------------------------------------------- update, VIP

    private JsonElement update(Call c) {
        String version = c.q("version");
        if (compareVersions(latestVersion, version) <= 0)
            throw new ApiError(500, 500, "当前已是最新版本"); // CheckAppUpdateJob reads HTTP 500 as "up to date"
        String platform = c.q("platform").isEmpty() ? "android" : c.q("platform");
        long now = System.currentTimeMillis();
        return obj("id", Math.abs(latestVersion.hashCode()), "platform", platform, "version", latestVersion, "force", false,
                "desc", "新版本 " + latestVersion + "（当前 " + (version.isEmpty() ? "未知" : version) + "）",
                "appName", "app-" + latestVersion + ".apk", "appUrl", baseUrl() + "media/app-" + latestVersion + ".apk",
                "appSize", 0, "appSha1", "", "downloadType", 0, "createdAt", time(now), "createdBy", "backend-stub",
                "updatedAt", time(now), "updatedBy", "backend-stub", "timestamp", now);
    }

    /** Compares dotted numeric versions; missing or non-numeric parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private JsonElement vipMenu(Call c) {
        List<JsonObject> plans = new ArrayList<>();
        for (int i = 0; i < VIP_PLANS.length; i++) {
            String[] p = VIP_PLANS[i].split("\\|");
            plans.add(obj("id", i + 1, "menuName", p[0], "price", p[1], "validityTime", p[2],
                    "originalPrice", String.valueOf(Math.round(Double.parseDouble(p[1]) * 2)), "remark", ""));
        }
        return page(c, plans);
    }

    // ---------------------------------------------------------------- login

    private JsonElement smsCode(Call c) {
        String phone = str(bodyObject(c), "mobile");
        if (!phone.matches("1\\d{10}")) throw ApiError.business("手机号格式不正确");
        SmsCode code = new SmsCode();
        code.code = state.randomDigits(4);
        code.smsToken = state.randomHex(12);
        code.expiresAt = System.currentTimeMillis() + BackendState.SMS_CODE_TTL_MS;
        state.smsCodes.put(phone, code);
        System.out.println("[backend-stub] SMS to " + phone + ": code " + code.code);
        return obj("smsToken", code.smsToken);
    }

    private JsonElement smsLogin(Call c) {
        JsonObject b = bodyObject(c);
        String phone = str(b, "mobile");
        String code = str(b, "code");
        String smsToken = str(b, "smsToken");
        SmsCode issued = state.smsCodes.get(phone);
        if (issued == null) throw ApiError.business("请先获取验证码");
        if (System.currentTimeMillis() > issued.expiresAt) {
            state.smsCodes.remove(phone);
            throw ApiError.business("验证码已过期，请重新获取");
        }
        if (!issued.code.equals(code) || (!smsToken.isEmpty() && !issued.smsToken.equals(smsToken))) {
            if (++issued.failures >= 5) {
                state.smsCodes.remove(phone);
                throw ApiError.business("验证码错误次数过多，请重新获取");
            }
            throw ApiError.business("验证码错误");
        }
        state.smsCodes.remove(phone);
        return loginAnswer(state.userByPhone(phone, true));
    }

    private JsonElement oneClickLogin(Call c) {
        String accessToken = str(bodyObject(c), "accessToken");
        if (accessToken.isEmpty()) throw ApiError.business("一键登录令牌为空");
        return loginAnswer(state.userByPhone(BackendState.phoneFromToken(accessToken), true));
    }

    private JsonElement loginAnswer(User u) {
        return obj("userInfo", userInfo(u), "token", state.issueToken(u));
    }

    private JsonElement logout(Call c) {
        // Ends the token when it is live; logging out twice is not an error.
        boolean ended = state.usersByToken.remove(c.token) != null;
        return gson.toJsonTree(ended ? "已退出登录" : "未登录");
    }

    // "mobile" is the whole number: the app masks it itself (account page).
    private JsonObject userInfo(User u) {
        boolean withdrawnToday = today().equals(u.lastWithdrawDay);
        return obj("id", u.id, "nickname", u.nickname, "mobile", u.phone, "status", "enabled",
                "teenStatus", u.teenStatus, "avatarUrl", "", "createdAt", time(u.createdAt), "createdBy", "app",
                "updatedAt", time(System.currentTimeMillis()), "updatedBy", "app", "withdrawnToday", withdrawnToday,
                "alipayBound", !u.alipayAccount.isEmpty(), "wechatBound", !u.wechatAccount.isEmpty(),
                "coinBalance", (float) u.coins, "cashBalance", u.cash(), "withdrawalCount", u.withdrawalCount,
                "withdrawalAmount", u.withdrawalAmount, "withdrawalAlipayNickname", u.alipayNickname,
                "withdrawalWechatNickname", u.wechatNickname);
    }

    // ---------------------------------------------------------------- episodes and feed

    private JsonElement episodeInfo(Call c) {
        Drama d = drama(c.qi("videoId", -1));
        int ep = c.qi("episodeNo", -1);
        checkEpisode(d, ep);
        return episode(d, ep, c.user, c.q("type"));
    }

    /**
     * One path, two shapes: with pageNum (PlayService) a paged BaseListBean of EpisodeBean; without it
     * (InteractiveDramaService) the whole drama as InteractiveDramaBean. Both carry the drama's header fields,
     * videoInteractions and the user's videoHistoryRecord.
     */
    private JsonElement episodeList(Call c) {
        Drama d = drama(c.qi("videoId", -1));
        User u = c.user;
        List<JsonObject> eps = new ArrayList<>();
        for (int ep = 1; ep <= d.episodes; ep++) {
            JsonObject e = episode(d, ep, u, "");
            e.addProperty("fileName", d.id + "-" + ep + ".mp4");
            eps.add(e);
        }
        JsonObject o = c.has("pageNum") ? page(c, eps) : obj("body", array(eps));
        o.addProperty("videoName", d.name);
        o.addProperty("videoId", d.id);
        o.addProperty("tags", String.join(",", d.tags));
        o.addProperty("episodeTotal", d.episodes);
        o.addProperty("isChase", u != null && find(u.chases, d.id, 0) != null);
        o.addProperty("isInteractive", d.interactive());
        o.addProperty("time", System.currentTimeMillis());
        o.addProperty("category", d.category);
        o.addProperty("introduction", d.introduction);
        o.addProperty("vCoverUrl", coverUrl(d, "v"));
        o.addProperty("hCoverUrl", coverUrl(d, "h"));
        o.add("videoInteractions", obj("videoId", d.id, "config", interactionConfig(d)));
        o.add("videoHistoryRecord", historyRecord(u == null ? null : find(u.history, d.id, 0)));
        return o;
    }

    /** The swipe feed: one episode per plain drama (where the user left off, else episode 1), in catalogue order. */
    private JsonElement refreshFeed(Call c) {
        List<JsonObject> feed = new ArrayList<>();
        for (Drama d : visible(c.user)) {
            if (d.interactive()) continue;
            Record h = c.user == null ? null : find(c.user.history, d.id, 0);
            feed.add(episode(d, h != null ? h.episodeNo : 1, c.user, ""));
        }
        return page(c, feed);
    }

    // ---------------------------------------------------------------- per-user saves

    private Record newRecord(int videoId, int episodeNo, String node, String category) {
        Record r = new Record();
        r.id = state.nextId();
        r.videoId = videoId;
        r.episodeNo = episodeNo;
        r.node = node;
        r.category = category;
        r.createdAt = r.updatedAt = System.currentTimeMillis();
        return r;
    }

    private JsonElement saveLike(Call c) {
        User u = c.needUser();
        JsonObject b = bodyObject(c);
        Drama d = drama(integer(b, "videoId"));
        int ep = integer(b, "episodeNo");
        checkEpisode(d, ep);
        boolean like = bool(b, "isLike");
        Record r = find(u.likes, d.id, ep);
        if (like && r == null) u.likes.add(0, newRecord(d.id, ep, str(b, "interactiveNode"), d.category));
        if (!like && r != null) u.likes.remove(r);
        return obj("videoId", d.id, "episodeNo", ep, "isLike", like,
                "likeNumber", String.valueOf(d.baseLikes / (ep + 1) + state.countLikes(d.id, ep)));
    }

    private JsonElement saveCollect(Call c) {
        User u = c.needUser();
        JsonObject b = bodyObject(c);
        Drama d = drama(integer(b, "videoId"));
        int ep = integer(b, "episodeNo");
        checkEpisode(d, ep);
        boolean collect = bool(b, "isCollect");
        String category = str(b, "category").isEmpty() ? d.category : str(b, "category");
        Record r = find(u.collects, d.id, ep);
        if (collect && r == null) u.collects.add(0, newRecord(d.id, ep, str(b, "interactiveNode"), category));
        if (!collect && r != null) u.collects.remove(r);
        return obj("videoId", d.id, "episodeNo", ep, "isCollect", collect, "collectNumber", String.valueOf(state.countCollects(d.id)));
    }

    private JsonElement saveChase(Call c) {
        User u = c.needUser();
        JsonObject b = bodyObject(c);
        Drama d = drama(integer(b, "videoId"));
        int ep = str(b, "episodeNo").isEmpty() ? 1 : Math.max(1, integer(b, "episodeNo"));
        checkEpisode(d, ep);
        boolean chase = bool(b, "isChase");
        Record r = find(u.chases, d.id, 0);
        if (chase && r == null) u.chases.add(0, newRecord(d.id, ep, "", d.category));
        if (chase && r != null) r.episodeNo = ep;
        if (!chase && r != null) u.chases.remove(r);
        return obj("videoId", d.id, "episodeNo", ep, "isChase", chase);
    }

    private JsonElement saveShare(Call c) {
        JsonObject b = bodyObject(c);
        Drama d = drama(integer(b, "videoId"));
        int ep = integer(b, "episodeNo");
        checkEpisode(d, ep);
        d.shares++;
        if (c.user != null) c.user.shares.add(0, newRecord(d.id, ep, "", d.category));
        return obj("videoId", d.id, "episodeNo", ep, "shareNumber", String.valueOf(d.shares));
    }

    private JsonElement chaseFlag(Call c) {
        Drama d = drama(c.qi("videoId", -1));
        return gson.toJsonTree(c.user != null && find(c.user.chases, d.id, 0) != null);
    }

    /** One history entry per drama: saving again moves it to the top with the new episode, node and duration. */
    private JsonElement saveHistory(Call c) {
        User u = c.needUser();
        JsonObject b = bodyObject(c);
        Drama d = drama(integer(b, "videoId"));
        int ep = integer(b, "episodeNo");
        checkEpisode(d, ep);
        Record r = find(u.history, d.id, 0);
        if (r == null) {
            r = newRecord(d.id, ep, "", d.category);
        } else {
            u.history.remove(r);
            r.version++;
        }
        r.episodeNo = ep;
        r.node = str(b, "interactiveNode");
        r.duration = str(b, "duration");
        if (!str(b, "category").isEmpty()) r.category = str(b, "category");
        r.updatedAt = System.currentTimeMillis();
        u.history.add(0, r);
        d.plays++;
        return historyRecord(r);
    }

    private JsonElement reportDuration(Call c) {
        JsonObject b = bodyObject(c);
        Drama d = drama(integer(b, "videoId"));
        int ep = integer(b, "episodeNo");
        checkEpisode(d, ep);
        long viewed = parseLong(str(b, "realViewTime"));
        String position = str(b, "curViewDuration");
        if (c.user != null) {
            c.user.watchMillis += viewed;
            Record h = find(c.user.history, d.id, 0);
            if (h != null && h.episodeNo == ep && position.matches("\\d+")) h.duration = position;
        }
        return obj("videoId", d.id, "episodeNo", ep, "realViewTime", viewed,
                "totalViewTime", c.user == null ? viewed : c.user.watchMillis);
    }

    private static long parseLong(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- personal lists

    /** Like/collect/chase/history entries as EpisodeBean (with VideoBean extras); id is the record id used by deletes. */
    private JsonElement recordPage(Call c, List<Record> records, String category) {
        List<JsonObject> items = new ArrayList<>();
        for (Record r : records) {
            Drama d = state.dramas.get(r.videoId);
            if (d == null || (category != null && !matches(category, r.category, BackendState.CATEGORY_NAMES.get(r.category))))
                continue;
            JsonObject e = episode(d, r.episodeNo, c.user, "");
            JsonObject v = video(d, c.user, 0);
            for (String k : List.of("onlineTime", "area", "isSubscript", "subscriptInfo", "rankNo", "duration"))
                e.add(k, v.get(k));
            e.addProperty("id", r.id);
            e.addProperty("time", r.updatedAt);
            e.addProperty("lastWatchTime", time(r.updatedAt));
            e.addProperty("isRecently", r == records.get(0));
            if (!r.node.isEmpty()) e.addProperty("interactiveNode", r.node);
            items.add(e);
        }
        return page(c, items);
    }

    private JsonElement deleteRecords(Call c, List<Record> records) {
        if (!c.body.isJsonArray()) throw ApiError.business("请求体须为 id 数组");
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : c.body.getAsJsonArray()) if (!e.isJsonNull()) ids.add(e.getAsInt());
        int before = records.size();
        records.removeIf(r -> ids.contains(r.id));
        return obj("deleted", before - records.size());
    }

    // ---------------------------------------------------------------- search, square, theater

    private JsonElement placeholders(Call c) {
        List<Drama> hot = byHeat(visible(c.user));
        return gson.toJsonTree(hot.subList(0, Math.min(5, hot.size())).stream().map(d -> d.name).collect(Collectors.toList()));
    }

    /** Dramas whose name, tag or category title contains the keyword; names starting with it first, then by heat. */
    private JsonElement search(Call c) {
        String kw = c.q("keyword").toLowerCase();
        List<Drama> hits = new ArrayList<>();
        if (!kw.isEmpty())
            for (Drama d : byHeat(visible(c.user)))
                if (d.name.toLowerCase().contains(kw) || d.categoryName().contains(kw)
                        || d.tags.stream().anyMatch(t -> t.toLowerCase().contains(kw)))
                    hits.add(d);
        hits.sort(Comparator.comparingInt((Drama d) -> d.name.equalsIgnoreCase(kw) ? 0 : d.name.toLowerCase().startsWith(kw) ? 1 : 2));
        return videoPage(c, hits, false);
    }

    private List<String> distinct(List<Drama> dramas, Function<Drama, List<String>> values) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Drama d : dramas) for (String v : values.apply(d)) if (!v.isEmpty()) counts.merge(v, 1, Integer::sum);
        return counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private Map<String, List<Drama>> byCategory(List<Drama> dramas) {
        Map<String, List<Drama>> groups = new LinkedHashMap<>();
        for (String cat : BackendState.CATEGORY_NAMES.keySet())
            for (Drama d : dramas) if (d.category.equals(cat)) groups.computeIfAbsent(cat, k -> new ArrayList<>()).add(d);
        return groups;
    }

    /** FilterTagBean per category, with year / area / plot choices taken from the catalogue ("全部" first). */
    private JsonElement filterTags(Call c) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<Drama>> g : byCategory(visible(c.user)).entrySet()) {
            String cat = g.getKey();
            List<JsonObject> cats = new ArrayList<>();
            String[][] keys = {{"year", "年份"}, {"area", "地区"}, {"plot", "类型"}};
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i][0];
                List<String> values = new ArrayList<>(List.of("全部"));
                values.addAll(distinct(g.getValue(), d -> key.equals("year") ? List.of(d.year)
                        : key.equals("area") ? List.of(d.area) : d.tags));
                cats.add(obj("id", Integer.parseInt(cat) * 10 + i, "tagName", keys[i][1], "tagKey", key,
                        "tagId", cat + "-" + key, "category", cat, "tagList", values));
            }
            out.add(obj("category", cat, "tagName", BackendState.CATEGORY_NAMES.get(cat), "tagCategoryList", array(cats)));
        }
        return out;
    }

    /** TagBean per category: its plot tags. */
    private JsonElement findTags(Call c) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<Drama>> g : byCategory(visible(c.user)).entrySet()) {
            List<String> tags = distinct(g.getValue(), d -> d.tags);
            out.add(obj("id", Integer.parseInt(g.getKey()), "tagName", BackendState.CATEGORY_NAMES.get(g.getKey()),
                    "category", g.getKey(), "tags", String.join(",", tags), "tagList", tags));
        }
        return out;
    }

    private JsonElement tagTitles(Call c) {
        List<String> titles = new ArrayList<>(List.of("热门榜单"));
        titles.addAll(distinct(visible(c.user), d -> d.tags));
        return gson.toJsonTree(titles);
    }

    private JsonObject title(int id, String name, boolean display, String info) {
        String now = time(System.currentTimeMillis());
        return obj("id", id, "configKey", "media_title", "name", name, "configValue", String.valueOf(id), "mediaName", name,
                "mediaNo", id, "isDisplay", display, "createdAt", now, "createdBy", "backend-stub", "updatedAt", now,
                "mediaInfo", info);
    }

    /** Theater channels: 0 推荐 (tag tabs), then one per category (id = DramaCategory number); all=1 lists empty ones too. */
    private JsonElement mediaTitles(Call c) {
        Map<String, List<Drama>> groups = byCategory(visible(c.user));
        JsonArray out = new JsonArray();
        out.add(title(0, "推荐", true, ""));
        for (Map.Entry<String, String> cat : BackendState.CATEGORY_NAMES.entrySet()) {
            boolean has = groups.containsKey(cat.getKey());
            if (has || c.qi("all", 0) == 1) out.add(title(Integer.parseInt(cat.getKey()), cat.getValue(), has, ""));
        }
        return out;
    }

    /** Collection tabs: 0 全部, then one per category; mediaInfo holds the user's count in it. */
    private JsonElement collectTitles(Call c) {
        JsonArray out = new JsonArray();
        List<Record> collects = c.user == null ? List.of() : c.user.collects;
        out.add(title(0, "全部", true, String.valueOf(collects.size())));
        for (Map.Entry<String, String> cat : BackendState.CATEGORY_NAMES.entrySet()) {
            long n = collects.stream().filter(r -> r.category.equals(cat.getKey())).count();
            out.add(title(Integer.parseInt(cat.getKey()), cat.getValue(), true, String.valueOf(n)));
        }
        return out;
    }

    /** Theater list of a module (tag, category, rankings): BaseListBean of VideoBean by heat. */
    private JsonElement findList(Call c) {
        String module = c.q("module");
        List<Drama> hits = byHeat(visible(c.user)).stream().filter(module(module)).collect(Collectors.toList());
        return videoPage(c, hits, module.contains("榜单"));
    }

    private JsonElement categoryList(Call c) {
        String category = c.q("category"), year = c.q("year"), area = c.q("area"), plot = c.q("plot"),
                dream = c.q("dreamTagCategory");
        List<Drama> hits = byHeat(visible(c.user)).stream()
                .filter(d -> matches(category, d.category, d.categoryName()) && matches(year, d.year)
                        && matches(area, d.area) && (matches(plot) || d.tags.contains(plot)) && matches(dream, d.dreamTag))
                .collect(Collectors.toList());
        JsonObject o = videoPage(c, hits, false);
        o.addProperty("category", category);
        return o;
    }

    private JsonElement banners(Call c) {
        String module = c.q("bannerModuleShortName");
        List<Drama> hot = byHeat(visible(c.user));
        List<Drama> hits = hot.stream().filter(module(module)).collect(Collectors.toList());
        if (hits.isEmpty()) hits = hot;
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(3, hits.size()); i++) {
            Drama d = hits.get(i);
            out.add(obj("videoId", d.id, "videoThirdId", "vid-" + d.id, "videoName", d.name, "episodeNo", 1,
                    "bannerId", i + 1, "bannerModule", module, "bannerModuleShortName", module,
                    "bannerNumber", String.valueOf(i + 1), "imageUrl", coverUrl(d, "h"), "fileUrl", coverUrl(d, "h"),
                    "webUrl", "", "videoType", d.interactive() ? "interactiveVideo" : "videoDetail", "liveStatus", "none",
                    "isInteractive", d.interactive(), "interactiveNode", d.rootNode()));
        }
        return out;
    }

    private JsonObject recommend(String category, String dreamTag, List<Drama> dramas, User u) {
        return obj("category", category, "dreamTagCategory", dreamTag, "videos", array(videos(dramas, u, false)));
    }

    /** China-dream sections: dramas of category 6 grouped by their dream tag. */
    private JsonElement dreamList(Call c) {
        Map<String, List<Drama>> groups = new LinkedHashMap<>();
        for (Drama d : visible(c.user))
            if (d.category.equals("6") && !d.dreamTag.isEmpty()) groups.computeIfAbsent(d.dreamTag, k -> new ArrayList<>()).add(d);
        JsonArray out = new JsonArray();
        groups.forEach((tag, dramas) -> out.add(recommend("6", tag, dramas, c.user)));
        return out;
    }

    /** Recommendation sections, one per category, paged over the sections; a plain list. */
    private JsonElement recommendList(Call c) {
        List<JsonObject> sections = new ArrayList<>();
        byCategory(byHeat(visible(c.user))).forEach((cat, dramas) -> sections.add(recommend(cat, "", dramas, c.user)));
        return page(c, sections).get("body");
    }

    // ---------------------------------------------------------------- teen mode, welfare

    private JsonElement teenOpen(Call c) {
        User u = c.needUser();
        JsonObject b = bodyObject(c);
        String pass = str(b, "passcode"), confirm = str(b, "passcodeConfirm");
        if (!pass.matches("\\d{4,6}")) throw ApiError.business("密码须为 4 到 6 位数字");
        if (!pass.equals(confirm)) throw ApiError.business("两次输入的密码不一致");
        if ("enabled".equals(u.teenStatus)) throw ApiError.business("青少年模式已开启");
        u.teenStatus = "enabled";
        u.teenPasscode = pass;
        return obj("teenStatus", u.teenStatus);
    }

    private JsonElement teenClose(Call c) {
        User u = c.needUser();
        String pass = str(bodyObject(c), "passcode");
        if (!"enabled".equals(u.teenStatus)) throw ApiError.business("青少年模式未开启");
        if (!u.teenPasscode.equals(pass)) throw ApiError.business("密码错误");
        u.teenStatus = "disabled";
        u.teenPasscode = "";
        return obj("teenStatus", u.teenStatus);
    }

    private JsonElement adReward(Call c) {
        User u = c.needUser();
        if (!today().equals(u.adDay)) {
            u.adDay = today();
            u.adsToday = 0;
        }
        if (u.adsToday >= BackendState.AD_DAILY_LIMIT) throw ApiError.business("今日广告奖励已达上限");
        u.adsToday++;
        u.coins += BackendState.AD_REWARD_COINS;
        state.addLog(u.coinLog, u, "advertisement", BackendState.AD_REWARD_COINS, "看广告得金币");
        return obj("coins", BackendState.AD_REWARD_COINS, "coinBalance", u.coins, "cashBalance", u.cash(),
                "todayCount", u.adsToday, "dailyLimit", BackendState.AD_DAILY_LIMIT);
    }

    // ---------------------------------------------------------------- cash-out

    /** Login state for the third-party auth: app id, a fresh OAuth state, and the bound account (empty when unbound). */
    private JsonElement bindState(Call c, String way) {
        User u = c.needUser();
        u.authState = state.randomHex(8);
        boolean alipay = way.equals("alipay");
        return obj("appId", alipay ? "stub-alipay-app" : "stub-wechat-app", "state", u.authState,
                "alipayToken", u.alipayAccount, "wechatToken", u.wechatAccount, "code", "");
    }

    /** The auth code of a bind request, whatever member the caller put it in. */
    private static String authCode(Call c) {
        if (!c.body.isJsonObject()) return "";
        return str(c.body.getAsJsonObject(), "code", "authCode", "auth_code", "wxCode", "alipayToken", "wechatToken",
                "user_id", "third_id");
    }

    private static String account(String prefix, String code) {
        return prefix + Integer.toHexString(code.hashCode() & 0x7fffffff);
    }

    /** Binds WeChat with an auth code; the same path with no code in the body unbinds (CashOutService.unbindWechat). */
    private JsonElement bindWechat(Call c) {
        User u = c.needUser();
        String code = authCode(c);
        if (code.isEmpty()) {
            if (u.wechatAccount.isEmpty()) throw ApiError.business("未绑定微信");
            u.wechatAccount = u.wechatNickname = "";
            return obj("wechatBound", false);
        }
        u.wechatAccount = account("wx-", code);
        String nickname = c.body.isJsonObject() ? str(c.body.getAsJsonObject(), "nickname") : "";
        u.wechatNickname = nickname.isEmpty() ? "微信用户" + code.substring(Math.max(0, code.length() - 4)) : nickname;
        return obj("wechatBound", true, "nickname", u.wechatNickname);
    }

    private JsonElement bindAlipay(Call c) {
        User u = c.needUser();
        String code = authCode(c);
        if (code.isEmpty()) throw ApiError.business("缺少支付宝授权码");
        String st = c.body.isJsonObject() ? str(c.body.getAsJsonObject(), "state") : "";
        if (!st.isEmpty() && !st.equals(u.authState)) throw ApiError.business("授权状态不匹配");
        u.alipayAccount = account("2088", code);
        u.alipayNickname = "支付宝用户" + code.substring(Math.max(0, code.length() - 4));
        return obj("alipayBound", true, "nickname", u.alipayNickname);
    }

    private JsonElement unbindAlipay(Call c) {
        User u = c.needUser();
        if (u.alipayAccount.isEmpty()) throw ApiError.business("未绑定支付宝");
        u.alipayAccount = u.alipayNickname = "";
        return obj("alipayBound", false);
    }

    /** Cash-out tiers; the smallest is for a first withdrawal only. Alipay ids 1.., WeChat ids 11... */
    private List<JsonObject> menus(User u, String way) {
        List<JsonObject> out = new ArrayList<>();
        int base = way.equals("alipay") ? 1 : 11;
        for (int i = 0; i < CASH_TIERS.length; i++) {
            boolean firstOnly = i == 0;
            out.add(obj("id", base + i, "price", CASH_TIERS[i], "withdrawalWay", way, "menuNo", i + 1,
                    "menuStatus", !firstOnly || u == null || u.withdrawalCount == 0,
                    "remark", firstOnly ? "新人专享" : "每日一次"));
        }
        return out;
    }

    private JsonElement cashMenu(Call c, String way) {
        return array(menus(c.needUser(), way));
    }

    private JsonElement cashOut(Call c, String way, String menuId) {
        User u = c.needUser();
        JsonObject menu = menus(u, way).stream().filter(m -> m.get("id").getAsString().equals(menuId)).findFirst()
                .orElseThrow(() -> ApiError.notFound("提现档位不存在: " + menuId));
        float price = menu.get("price").getAsFloat();
        boolean alipay = way.equals("alipay");
        if ((alipay ? u.alipayAccount : u.wechatAccount).isEmpty())
            throw ApiError.business(alipay ? "请先绑定支付宝" : "请先绑定微信");
        if (!menu.get("menuStatus").getAsBoolean()) throw ApiError.business("该档位仅限首次提现");
        if (today().equals(u.lastWithdrawDay)) throw ApiError.business("今日已提现，请明天再来");
        int coins = Math.round(price * BackendState.COINS_PER_YUAN);
        if (coins > u.coins) throw ApiError.business("余额不足，无法提现 " + price + " 元");
        u.coins -= coins;
        u.withdrawalCount++;
        u.withdrawalAmount += price;
        u.lastWithdrawDay = today();
        state.addLog(u.coinLog, u, "withdrawal", -coins, "提现扣除金币");
        state.addLog(u.cashLog, u, alipay ? "alipay" : "wechat", price, (alipay ? "支付宝" : "微信") + "提现");
        LogEntry e = u.cashLog.get(0);
        return obj("transactionNo", e.transactionNo, "amount", price, "coinBalance", u.coins, "cashBalance", u.cash());
    }

    private JsonArray logs(List<LogEntry> log, User u) {
        JsonArray a = new JsonArray();
        for (LogEntry e : log)
            a.add(obj("id", e.id, "userId", u.id, "transactionType", e.type, "transactionNo", e.transactionNo,
                    "amount", e.amount, "coinBalance", e.coinBalance, "remark", e.remark, "createdAt", time(e.createdAt)));
        return a;
    }

    private JsonElement logPage(Call c, List<LogEntry> log) {
        List<JsonObject> items = new ArrayList<>();
        logs(log, c.user).forEach(e -> items.add(e.getAsJsonObject()));
        return page(c, items);
    }

    // ---------------------------------------------------------------- analytics, media

    /** POST /dana: a JSON array of events (or one event); each is kept with its Topic header. */
    private JsonElement dana(Call c, String topic) {
        if (!c.method.equals("POST")) throw new ApiError(405, 405, "POST only");
        List<JsonObject> received = new ArrayList<>();
        if (c.body.isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray()) if (e.isJsonObject()) received.add(e.getAsJsonObject());
        } else if (c.body.isJsonObject()) {
            received.add(c.body.getAsJsonObject());
        } else {
            throw ApiError.business("事件须为 JSON");
        }
        for (JsonObject e : received) {
            e.addProperty("_topic", topic == null ? "" : topic);
            state.events.add(e);
        }
        return obj("accepted", received.size(), "total", state.events.size());
    }

    /** A plain PNG cover for "ID-v.png" / "ID-h.png", coloured by drama id. */
    private byte[] cover(String name) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)-([vh])\\.png").matcher(name);
        if (!m.matches()) return null;
        int id = Integer.parseInt(m.group(1));
        synchronized (state) {
            if (!state.dramas.containsKey(id)) return null;
        }
        boolean vertical = m.group(2).equals("v");
        BufferedImage img = new BufferedImage(vertical ? 90 : 160, vertical ? 120 : 90, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((id * 0.13f) % 1f, 0.5f, 0.8f));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
