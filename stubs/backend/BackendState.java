// Stand-in for the app's backend storage (the real service can't be had): users, saved charts,
// feedback and orders, kept in memory while the stand-in runs.
package stubs.backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendState {

    public static final class User {
        public final long id;
        public String username, password, nickName, loginType;
        public boolean vip;
        public String vipType = "";

        User(long id) {
            this.id = id;
        }
    }

    /** A saved chart: type 0 奇门遁甲, 1 阴盘奇门, 2 阳盘命理, 3 命理奇门; fields as the chart helper gives them. */
    public static final class Record {
        public final long id, userId;
        public final int type;
        public final String createTime = now();
        public String caseName;
        public final JsonObject fields;

        Record(long id, long userId, int type, String caseName, JsonObject fields) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.caseName = caseName;
            this.fields = fields;
        }
    }

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Record> records = new LinkedHashMap<>();
    public final List<JsonObject> contacts = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    private long nextUser = 10001, nextRecord = 1;
    /** The VIP prices' isOpen: 0 sends a gated tap to the VIP centre, else to the compact paywall. */
    volatile int vipPayOpen;

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized User addUser(String username, String password, String nickName, String loginType) {
        User u = new User(nextUser++);
        u.username = username;
        u.password = password;
        u.nickName = nickName;
        u.loginType = loginType;
        users.put(u.id, u);
        return u;
    }

    public synchronized User findUser(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) return u;
        }
        return null;
    }

    /** The user of an id as the app sends it ("" or an unknown id: null). */
    public synchronized User user(String id) {
        try {
            return users.get(Long.parseLong(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    synchronized void removeUser(User u) {
        users.remove(u.id);
        records.values().removeIf(r -> r.userId == u.id);
    }

    public synchronized Record addRecord(int type, long userId, String caseName, JsonObject fields) {
        Record r = new Record(nextRecord++, userId, type, caseName, fields);
        records.put(r.id, r);
        return r;
    }

    public synchronized Record findRecord(long id) {
        return records.get(id);
    }

    /** The user's records of one type, newest first. */
    public synchronized List<Record> listRecords(long userId, int type) {
        List<Record> list = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.userId == userId && r.type == type) list.add(0, r);
        }
        return list;
    }

    synchronized void deleteRecord(long id) {
        records.remove(id);
    }

    /** A record as the record list item reads it. */
    public static JsonObject toJson(Record r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"apparentSolarTime", "appid", "isSplitZiShi", "jiGongMethod", "paiType",
                "qiJuDunJu", "qiJuMethod", "region", "sex", "solarTime"}) {
            o.addProperty(k, "");
        }
        for (Map.Entry<String, com.google.gson.JsonElement> e : r.fields.entrySet()) o.add(e.getKey(), e.getValue());
        o.addProperty("id", r.id);
        o.addProperty("userId", r.userId);
        o.addProperty("type", r.type);
        o.addProperty("caseName", r.caseName);
        o.addProperty("createTime", r.createTime);
        o.addProperty("status", 1);
        return o;
    }
}
