/*
 * Stand-in chat server (part of stubs/chat-server, see ChatServer): its data, all in memory.
 * Users with their relations and sessions, groups, channels, the message log, photos and uploaded
 * files, plus the JSON views of them in the shapes the client parses.
 */
package chatserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final class User {
        final String uuid;
        String uid = "", roleId = "", nick = "", avatar = "", addr = "", desc = "", ext = "", level = "";
        int sex, age;
        double lng, lat;
        boolean located;
        long shakeAt;
        /** MQTT client id and resume token of the user's current session. */
        String clientId, token;
        final Set<String> follows = new LinkedHashSet<>(), ups = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(),
                enemies = new LinkedHashSet<>(), friends = new LinkedHashSet<>();

        User(String uuid) {
            this.uuid = uuid;
        }
    }

    static final class Group {
        final String id;
        String name, owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String id) {
            this.id = id;
        }
    }

    static final class Channel {
        final String id;
        String name, owner, avatar = "", desc = "";
        int type, saveType, joinLimit = -1, maxCount = 500;
        long addTime = System.currentTimeMillis() / 1000;
        final Set<String> members = new LinkedHashSet<>(), admins = new LinkedHashSet<>();

        Channel(String id) {
            this.id = id;
        }
    }

    /** One logged message: type 1 single (to = user), 2 group (to = group id), 3 channel. */
    static final class Msg {
        final int type;
        final String from, to;
        final long time = System.currentTimeMillis();
        final JSONObject data;

        Msg(int type, String from, String to, JSONObject data) {
            this.type = type;
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }

    static final class Photo {
        final String id, owner, url;
        final long time = System.currentTimeMillis() / 1000;
        final Set<String> likers = new LinkedHashSet<>();
        final List<String> reports = new ArrayList<>();

        Photo(String id, String owner, String url) {
            this.id = id;
            this.owner = owner;
            this.url = url;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    /** Tokens handed out by getips (for 100000) and by login replies (for 100002), to their user. */
    final Map<String, String> loginTokens = new HashMap<>(), sessionTokens = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Photo> photos = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int seq;

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String nick(String uuid) {
        User u = users.get(uuid);
        return u == null ? "" : u.nick;
    }

    /** Metres between two points given in degrees, on a sphere. */
    static double distance(User a, User b) {
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
        double dp = p2 - p1, dl = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static String distanceText(double m) {
        return m < 1000 ? Math.round(m) + "m" : String.format(java.util.Locale.US, "%.1fkm", m / 1000);
    }

    int countWith(String uuid, int which) {
        int n = 0;
        for (User o : users.values()) {
            if ((which == 0 ? o.follows : o.ups).contains(uuid)) {
                n++;
            }
        }
        return n;
    }

    /** A UserInfo as seen by viewer (may be null), under both its JsonField and JsonAlias keys. */
    JSONObject userJson(User u, User viewer, boolean online) throws JSONException {
        JSONObject j = new JSONObject();
        both(j, "uuid", "uid", u.uuid);
        both(j, "nick", "nickname", u.nick);
        both(j, "avatar", "head_img_url", u.avatar);
        both(j, "addr", "address", u.addr);
        j.put("desc", u.desc).put("age", u.age).put("sex", u.sex).put("ext", u.ext).put("level", u.level);
        boolean v = viewer != null;
        both(j, "isup", "upped", v && viewer.ups.contains(u.uuid));
        both(j, "isfans", "is_fans", v && u.follows.contains(viewer.uuid));
        both(j, "isenemy", "is_enemy", v && viewer.enemies.contains(u.uuid));
        both(j, "isblack", "blacked", v && viewer.blacks.contains(u.uuid));
        both(j, "isfollow", "followed", v && viewer.follows.contains(u.uuid));
        both(j, "follownum", "follow_num", u.follows.size());
        both(j, "fansnum", "fans_num", countWith(u.uuid, 0));
        both(j, "enemynum", "enemy_num", u.enemies.size());
        both(j, "upnum", "up_num", countWith(u.uuid, 1));
        both(j, "blacknum", "black_num", u.blacks.size());
        both(j, "isOnline", "is_online", online);
        j.put("distance", v && u.located && viewer.located && u != viewer ? distanceText(distance(u, viewer)) : "");
        return j;
    }

    /** A member of a channel (MinMember): MinUser keys and aliases plus flag. */
    JSONObject memberJson(String uuid, int flag) throws JSONException {
        JSONObject j = new JSONObject();
        both(j, "uuid", "uid", uuid);
        both(j, "nick", "nickname", nick(uuid));
        User u = users.get(uuid);
        both(j, "avatar", "head_img_url", u == null ? "" : u.avatar);
        return j.put("flag", flag);
    }

    /** [{uid,name}] as the group and channel replies carry their members. */
    JSONArray uidNames(Iterable<String> uuids) throws JSONException {
        JSONArray a = new JSONArray();
        for (String id : uuids) {
            a.put(new JSONObject().put("uid", id).put("name", nick(id)));
        }
        return a;
    }

    JSONObject channelJson(Channel c) throws JSONException {
        JSONObject j = new JSONObject();
        both(j, "avatar", "head_img_url", c.avatar);
        j.put("channelid", c.id).put("channeltype", c.type);
        both(j, "channelname", "name", c.name);
        both(j, "owner", "owerid", c.owner);
        JSONArray members = new JSONArray(), admins = new JSONArray();
        for (String m : c.members) {
            int flag = m.equals(c.owner) ? 1 : c.admins.contains(m) ? 2 : 0;
            members.put(memberJson(m, flag));
            if (flag == 2) {
                admins.put(memberJson(m, flag));
            }
        }
        return j.put("addtime", c.addTime).put("admins", admins).put("members", members).put("membercount", c.members.size())
                .put("desc", c.desc).put("joinlimit", c.joinLimit).put("maxcount", c.maxCount).put("savetype", c.saveType);
    }

    JSONObject photoJson(Photo p, User viewer) throws JSONException {
        return new JSONObject().put("img_id", p.id).put("img_url", p.url).put("add_time", String.valueOf(p.time))
                .put("status", 1).put("up_num", p.likers.size()).put("is_up", viewer != null && p.likers.contains(viewer.uuid));
    }

    private static void both(JSONObject j, String key, String alias, Object value) throws JSONException {
        j.put(key, value).put(alias, value);
    }
}
