/*
 * Stand-in chat server (part of stubs/chat-server, see ChatServer): the HTTP API, /service/... with the
 * query string, each answer's "data" in the shape the client's *Api/*Callback classes parse. Rules of the
 * lists: relation lists are paged by 20 ("page" from 1); nearby gives the 50 nearest users that have
 * a location, radar those within 5 km (at most 10); coord_x is the longitude, coord_y the latitude. Shake
 * gives the users who shook in the last 60 s, search the users whose nickname holds the key (none for an
 * empty key), recommend up to 20 users the caller neither follows nor blacklisted, online ones first.
 */
package chatserver;

import chatserver.Store.Channel;
import chatserver.Store.Group;
import chatserver.Store.Msg;
import chatserver.Store.Photo;
import chatserver.Store.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HttpApi {

    static final int PAGE = 20, NEARBY_MAX = 50, RADAR_MAX = 10, RADAR_METRES = 5000, SHAKE_MS = 60000, RECOMMEND_MAX = 20;

    static final class Refused extends Exception {
        Refused(String msg) {
            super(msg);
        }
    }

    static final class NotFound extends Exception {
    }

    private final ChatServer server;
    private final Store s;

    HttpApi(ChatServer server, Store store) {
        this.server = server;
        this.s = store;
    }

    /** The "data" of the answer (null for none); Refused gives code -1. */
    Object handle(String path, Map<String, String> q, byte[] body) throws Exception {
        if (path.equals("/service/getips")) {
            return getips(q);
        }
        if (!path.startsWith("/service/")) {
            throw new NotFound();
        }
        User me = s.users.get(q.get("uid"));
        if (me == null) {
            throw new Refused("unknown user");
        }
        switch (path.substring(9)) {
            case "user/friend_list": {
                JSONArray a = new JSONArray();
                for (String f : me.friends) {
                    User o = s.users.get(f);
                    a.put(new JSONObject().put("friend_uid", o.uuid).put("nickname", o.nick).put("head_img_url", o.avatar));
                }
                return a;
            }
            case "user/group_user_list": {
                Group g = s.groups.get(q.get("group_id"));
                if (g == null || !g.members.contains(me.uuid)) {
                    throw new Refused("not a member");
                }
                JSONArray a = new JSONArray();
                for (String m : g.members) {
                    a.put(new JSONObject().put("uid", m).put("nickname", s.nick(m)).put("head_img_url", s.users.get(m).avatar)
                            .put("flag", m.equals(g.owner) ? 1 : 0));
                }
                return a;
            }
            case "user/fans_list":
            case "user/follow_list":
            case "user/black_list":
            case "user/enemy_list": {
                List<User> list = new ArrayList<>();
                for (User o : s.users.values()) {
                    boolean in = path.endsWith("fans_list") ? o.follows.contains(me.uuid) : path.endsWith("follow_list")
                            ? me.follows.contains(o.uuid) : (path.endsWith("black_list") ? me.blacks : me.enemies).contains(o.uuid);
                    if (in) {
                        list.add(o);
                    }
                }
                int page = (int) Math.max(1, num(q, "page", 1));
                return users(list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE)), me);
            }
            case "user/operate":
                operate(me, other(q.get("to_uid"), me), q.get("act"));
                return null;
            case "user/home_page": {
                User o = other(q.get("friend_uid"), null);
                return s.userJson(o, me, online(o));
            }
            case "user/modify_info":
                modify(me, new JSONObject(q.getOrDefault("data", "{}")));
                return null;
            case "offline/list":
                return offlineList(me, num(q, "offline_time", 0));
            case "offline/chat":
            case "offline/qun_chat":
            case "offline/channel_chat":
                return offlineChat(me, path, q);
            case "image/upload":
                return upload(me, q, body);
            case "user/img_list": {
                JSONArray a = new JSONArray();
                List<Photo> list = new ArrayList<>(s.photos.values());
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).owner.equals(q.get("to_uid"))) {
                        a.put(s.photoJson(list.get(i), me));
                    }
                }
                return a;
            }
            case "image/up": {
                Photo p = photo(q);
                if ("true".equals(q.get("is_up")) || "1".equals(q.get("is_up"))) {
                    p.likers.add(me.uuid);
                } else {
                    p.likers.remove(me.uuid);
                }
                return null;
            }
            case "image/delete": {
                Photo p = photo(q);
                if (!p.owner.equals(me.uuid)) {
                    throw new Refused("not your photo");
                }
                s.photos.remove(p.id);
                return null;
            }
            case "image/report":
                photo(q).reports.add(me.uuid + ": " + q.getOrDefault("desc", ""));
                return null;
            case "recommend/list":
            case "user/get_people_shake":
            case "user/get_people_radar":
            case "user/get_people_nearby":
            case "user/search_friend":
                return users(people(me, path, q), me);
            case "user/get_channel_info":
                return s.channelJson(channel(me, q));
            case "user/modify_channel_head":
                channel(me, q).avatar = q.getOrDefault("head_img_url", "");
                return null;
            default:
                throw new NotFound();
        }
    }

    private JSONObject getips(Map<String, String> q) throws JSONException {
        String uuid = q.getOrDefault("uuid", "").trim(), uid = q.getOrDefault("uid", ""), roleId = q.getOrDefault("roleid", "");
        User u = s.users.get(uuid);
        for (User o : s.users.values()) {
            if (u == null && uuid.isEmpty() && o.uid.equals(uid) && o.roleId.equals(roleId)) {
                u = o;
            }
        }
        if (u == null) {
            u = new User(uuid.isEmpty() ? s.nextId("u") : uuid);
            s.users.put(u.uuid, u);
        }
        u.uid = uid;
        u.roleId = roleId;
        String token = Store.token();
        s.loginTokens.put(token, u.uuid);
        return new JSONObject().put("host", ChatServer.HOST).put("port", String.valueOf(server.getMqttPort())).put("token", token)
                .put("uuid", u.uuid);
    }

    private boolean online(User u) {
        return u.clientId != null && server.connected(u.clientId);
    }

    private JSONArray users(List<User> list, User viewer) throws JSONException {
        JSONArray a = new JSONArray();
        for (User u : list) {
            a.put(s.userJson(u, viewer, online(u)));
        }
        return a;
    }

    private User other(String uuid, User notMe) throws Refused {
        User o = s.users.get(uuid);
        if (o == null || o == notMe) {
            throw new Refused("no such user");
        }
        return o;
    }

    private static long num(Map<String, String> q, String key, long fallback) {
        try {
            return (long) Double.parseDouble(q.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double dbl(Map<String, String> q, String key) throws Refused {
        try {
            return Double.parseDouble(q.get(key));
        } catch (RuntimeException e) {
            throw new Refused("bad " + key);
        }
    }

    private void operate(User me, User o, String act) throws Refused {
        String base = act == null ? "" : act.startsWith("un") ? act.substring(2) : act;
        Set<String> set = base.equals("friend") ? me.friends : base.equals("up") ? me.ups : base.equals("follow") ? me.follows
                : base.equals("black") ? me.blacks : base.equals("enemy") ? me.enemies : null;
        if (set == null) {
            throw new Refused("unknown act " + act);
        }
        boolean add = base.equals(act);
        for (Set<String> one : set == me.friends ? List.of(me.friends, o.friends) : List.of(set)) {
            if (add) {
                one.add(one == set ? o.uuid : me.uuid);
            } else {
                one.remove(one == set ? o.uuid : me.uuid);
            }
        }
    }

    private void modify(User me, JSONObject d) throws Refused {
        String uuid = MqttApi.text(d, "uuid", me.uuid);
        if (!uuid.equals(me.uuid)) {
            throw new Refused("not your info");
        }
        me.nick = MqttApi.text(d, "nick", MqttApi.text(d, "nickname", me.nick));
        me.avatar = MqttApi.text(d, "avatar", MqttApi.text(d, "head_img_url", me.avatar));
        me.addr = MqttApi.text(d, "addr", MqttApi.text(d, "address", me.addr));
        me.desc = MqttApi.text(d, "desc", me.desc);
        me.ext = MqttApi.text(d, "ext", me.ext);
        me.level = MqttApi.text(d, "level", me.level);
        me.age = d.optInt("age", me.age);
        me.sex = d.optInt("sex", me.sex);
    }

    /** Whether a logged message is addressed to me (and not sent by me). */
    private boolean forMe(Msg m, User me) {
        if (m.from.equals(me.uuid)) {
            return false;
        }
        if (m.type == 1) {
            return m.to.equals(me.uuid);
        }
        Group g = m.type == 2 ? s.groups.get(m.to) : null;
        Channel c = m.type == 3 ? s.channels.get(m.to) : null;
        return g != null ? g.members.contains(me.uuid) : c != null && c.members.contains(me.uuid);
    }

    private JSONArray offlineList(User me, long since) throws JSONException {
        Map<String, JSONObject> byChat = new LinkedHashMap<>();
        for (Msg m : s.msgs) {
            long t = m.time / 1000;
            if (t >= since && forMe(m, me)) {
                String other = m.type == 1 ? m.from : m.to;
                JSONObject e = byChat.get(m.type + "/" + other);
                if (e == null) {
                    e = new JSONObject().put("type", m.type).put("touid", other).put("start_time", t).put("num", 0);
                    byChat.put(m.type + "/" + other, e);
                }
                e.put("end_time", t).put("num", e.optInt("num") + 1);
            }
        }
        JSONArray a = new JSONArray();
        for (JSONObject e : byChat.values()) {
            a.put(e);
        }
        return a;
    }

    private JSONObject offlineChat(User me, String path, Map<String, String> q) throws JSONException {
        int type = path.endsWith("/chat") ? 1 : path.endsWith("qun_chat") ? 2 : 3;
        String target = q.getOrDefault(type == 1 ? "target_uid" : type == 2 ? "groupid" : "channelid", "");
        long from = num(q, "stime", 0), to = num(q, "etime", 0), last = from;
        JSONArray cl = new JSONArray();
        for (Msg m : s.msgs) {
            long t = m.time / 1000;
            if (m.type == type && (type == 1 ? m.from : m.to).equals(target) && t >= from && (to <= 0 || t <= to) && forMe(m, me)) {
                cl.put(new JSONObject().put("data", m.data));
                last = t;
            }
        }
        return new JSONObject().put(type == 1 ? "target_uid" : "touid", target).put("es", last).put("cl", cl);
    }

    private JSONObject upload(User me, Map<String, String> q, byte[] body) throws Exception {
        if (body.length == 0) {
            throw new Refused("empty upload");
        }
        String ext = q.getOrDefault("ext", "jpg").replaceAll("[^A-Za-z0-9]", "");
        String id = s.nextId("f") + Store.token().substring(0, 8);
        String name = id + "." + (ext.isEmpty() ? "jpg" : ext);
        s.files.put(name, body);
        Photo p = new Photo(id, me.uuid, server.fileUrl(name));
        if (num(q, "type", 0) == 2) {
            s.photos.put(id, p);
        }
        return s.photoJson(p, me);
    }

    private Photo photo(Map<String, String> q) throws Refused {
        Photo p = s.photos.get(q.get("img_id"));
        if (p == null) {
            throw new Refused("no such photo");
        }
        return p;
    }

    private Channel channel(User me, Map<String, String> q) throws Refused {
        Channel c = s.channels.get(q.get("channelid"));
        if (c == null || !c.members.contains(me.uuid)) {
            throw new Refused("not a member");
        }
        return c;
    }

    private List<User> people(User me, String path, Map<String, String> q) throws Refused {
        List<User> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        String key = q.getOrDefault("nickname", "").trim().toLowerCase();
        if (path.contains("radar") || path.contains("nearby")) {
            me.lng = dbl(q, "coord_x");
            me.lat = dbl(q, "coord_y");
            me.located = true;
        } else if (path.contains("shake")) {
            me.shakeAt = now;
        }
        for (User o : s.users.values()) {
            boolean in = path.contains("recommend") ? !me.follows.contains(o.uuid) && !me.blacks.contains(o.uuid)
                    : path.contains("shake") ? now - o.shakeAt <= SHAKE_MS
                    : path.contains("search") ? !key.isEmpty() && o.nick.toLowerCase().contains(key)
                    : o.located && (path.contains("nearby") || Store.distance(me, o) <= RADAR_METRES);
            if (in && o != me) {
                list.add(o);
            }
        }
        if (path.contains("radar") || path.contains("nearby")) {
            list.sort(Comparator.comparingDouble(o -> Store.distance(me, o)));
        } else if (path.contains("shake")) {
            list.sort(Comparator.comparingLong(o -> -o.shakeAt));
        } else if (path.contains("recommend")) {
            list.sort(Comparator.comparing(o -> !online(o)));
        }
        int max = path.contains("radar") ? RADAR_MAX : path.contains("recommend") ? RECOMMEND_MAX : NEARBY_MAX;
        return list.subList(0, Math.min(max, list.size()));
    }
}
