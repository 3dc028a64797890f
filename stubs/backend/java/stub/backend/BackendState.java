// Stand-in for the app's own backend server, which can't be had: the in-memory state of the stand-in
// (seed catalogue, users and tokens, SMS codes, per-user records, coins and logs, analytics events).
package stub.backend;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Plain state holder. Every access goes through the server, which locks on this object. */
final class BackendState {

    /** The app's DramaCategory numbers and titles. */
    static final Map<String, String> CATEGORY_NAMES = new LinkedHashMap<>();
    static {
        CATEGORY_NAMES.put("1", "短剧");
        CATEGORY_NAMES.put("2", "游戏剧");
        CATEGORY_NAMES.put("3", "电视剧");
        CATEGORY_NAMES.put("4", "电影");
        CATEGORY_NAMES.put("5", "少儿");
        CATEGORY_NAMES.put("6", "中国梦");
    }

    static final int COINS_PER_YUAN = 1000;
    static final int AD_REWARD_COINS = 300;
    static final int AD_DAILY_LIMIT = 20;
    static final long SMS_CODE_TTL_MS = 5 * 60_000L;

    // ---- catalogue ----

    static final class Node {
        String id;
        int episodeNo;
        String name;
        int pointsCost;
        List<String> children = new ArrayList<>();
    }

    static final class Drama {
        int id;
        String name;
        String category;
        List<String> tags;
        String year;
        String area;
        String dreamTag;
        int episodes;
        int free;
        String toward;
        long baseLikes;
        String introduction;
        /** Story graph of an interactive drama, root first; empty for a plain drama. */
        Map<String, Node> nodes = new LinkedHashMap<>();
        /** Live counters. */
        int shares;
        long plays;

        boolean interactive() { return !nodes.isEmpty(); }
        String categoryName() { return CATEGORY_NAMES.getOrDefault(category, category); }
        boolean locked(int episodeNo) { return episodeNo > free; }
        String rootNode() { return nodes.isEmpty() ? "" : nodes.keySet().iterator().next(); }
    }

    // ---- users ----

    /** One like, collect, chase, share or history entry of a user. */
    static final class Record {
        int id;
        int videoId;
        int episodeNo;
        String node = "";
        String category = "";
        String duration = "";
        int version = 1;
        long createdAt;
        long updatedAt;
    }

    /** One line of the coin bill or of the cash-out log. */
    static final class LogEntry {
        int id;
        String type;
        String transactionNo;
        float amount;
        int coinBalance;
        String remark;
        long createdAt;
    }

    static final class User {
        int id;
        String phone;
        String nickname;
        long createdAt;
        String teenStatus = "disabled";
        String teenPasscode = "";
        int coins;
        int adsToday;
        String adDay = "";
        String lastWithdrawDay = "";
        int withdrawalCount;
        float withdrawalAmount;
        String alipayAccount = "";
        String alipayNickname = "";
        /** OAuth state last handed out by a bind-state call. */
        String authState = "";
        String wechatAccount = "";
        String wechatNickname = "";
        long watchMillis;
        final List<Record> likes = new ArrayList<>();
        final List<Record> collects = new ArrayList<>();
        final List<Record> chases = new ArrayList<>();
        final List<Record> history = new ArrayList<>();
        final List<Record> shares = new ArrayList<>();
        final List<LogEntry> coinLog = new ArrayList<>();
        final List<LogEntry> cashLog = new ArrayList<>();

        float cash() { return coins / (float) COINS_PER_YUAN; }
    }

    static final class SmsCode {
        String code;
        String smsToken;
        long expiresAt;
        int failures;
    }

    final Map<Integer, Drama> dramas = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<String> requestLog = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    int nextId() { return nextId++; }

    // ---- seed ----

    /** Reads the seed catalogue from the class path, or from the source tree when run outside the build. */
    void loadCatalogue() {
        InputStream in = BackendState.class.getResourceAsStream("/backend/catalogue.tsv");
        try {
            if (in == null) {
                Path file = Path.of(System.getProperty("backend.catalogue", "stubs/backend/resources/backend/catalogue.tsv"));
                in = Files.newInputStream(file);
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isBlank() || line.startsWith("#")) continue;
                    Drama d = parseDrama(line.split("\t"));
                    dramas.put(d.id, d);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed catalogue", e);
        }
    }

    private static Drama parseDrama(String[] f) {
        if (f.length < 13) throw new IllegalStateException("bad catalogue line: " + String.join("|", f));
        Drama d = new Drama();
        d.id = Integer.parseInt(f[0]);
        d.name = f[1];
        d.category = f[2];
        d.tags = Arrays.asList(f[3].split(","));
        d.year = f[4];
        d.area = f[5];
        d.dreamTag = "-".equals(f[6]) ? "" : f[6];
        d.episodes = Integer.parseInt(f[7]);
        d.free = Integer.parseInt(f[8]);
        d.toward = f[9];
        d.baseLikes = Long.parseLong(f[10]);
        if (!"-".equals(f[11])) {
            // id=episodeNo:name[@pointsCost][>child,child]
            for (String spec : f[11].split(";")) {
                Node n = new Node();
                String[] idRest = spec.split("=", 2);
                n.id = idRest[0];
                String rest = idRest[1];
                int gt = rest.indexOf('>');
                if (gt >= 0) {
                    n.children = Arrays.asList(rest.substring(gt + 1).split(","));
                    rest = rest.substring(0, gt);
                }
                int at = rest.indexOf('@');
                if (at >= 0) {
                    n.pointsCost = Integer.parseInt(rest.substring(at + 1));
                    rest = rest.substring(0, at);
                }
                String[] noName = rest.split(":", 2);
                n.episodeNo = Integer.parseInt(noName[0]);
                n.name = noName[1];
                d.nodes.put(n.id, n);
            }
        }
        d.introduction = f[12];
        return d;
    }

    // ---- users and tokens ----

    User userByPhone(String phone, boolean create) {
        User u = usersByPhone.get(phone);
        if (u == null && create) {
            u = new User();
            u.id = nextId();
            u.phone = phone;
            u.nickname = "User" + phone.substring(Math.max(0, phone.length() - 4));
            u.createdAt = System.currentTimeMillis();
            usersByPhone.put(phone, u);
        }
        return u;
    }

    String issueToken(User u) {
        String token = randomHex(16);
        usersByToken.put(token, u);
        return token;
    }

    /** Finds a user by phone number or by a live token. */
    User find(String phoneOrToken) {
        if (phoneOrToken == null) return null;
        User u = usersByToken.get(phoneOrToken);
        return u != null ? u : usersByPhone.get(phoneOrToken);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** A phone number derived deterministically from a one-click-login token. */
    static String phoneFromToken(String accessToken) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(accessToken.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("139");
            for (int i = 0; sb.length() < 11; i++) sb.append((h[i] & 0xff) % 10);
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- counters over all users ----

    int countLikes(int videoId, int episodeNo) {
        int n = 0;
        for (User u : usersByPhone.values())
            for (Record r : u.likes) if (r.videoId == videoId && (episodeNo <= 0 || r.episodeNo == episodeNo)) n++;
        return n;
    }

    int countCollects(int videoId) {
        int n = 0;
        for (User u : usersByPhone.values())
            for (Record r : u.collects) if (r.videoId == videoId) n++;
        return n;
    }

    /** Popularity used for hot lists, rankings and placeholders: base likes plus live likes, collects, shares and plays. */
    long heat(Drama d) {
        return d.baseLikes + 10L * (countLikes(d.id, 0) + countCollects(d.id) + d.shares) + d.plays;
    }

    // ---- coins ----

    void addLog(List<LogEntry> log, User u, String type, float amount, String remark) {
        LogEntry e = new LogEntry();
        e.id = nextId();
        e.type = type;
        e.transactionNo = "T" + System.currentTimeMillis() + e.id;
        e.amount = amount;
        e.coinBalance = u.coins;
        e.remark = remark;
        e.createdAt = System.currentTimeMillis();
        log.add(0, e);
    }
}
