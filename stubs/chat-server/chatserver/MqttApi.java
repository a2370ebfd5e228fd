/*
 * Stand-in chat server (part of stubs/chat-server, see ChatServer): what it does with each MQTT request
 * and message the client publishes (login, friends, groups, channels, single/group/channel messages).
 */
package chatserver;

import chatserver.Store.Channel;
import chatserver.Store.Group;
import chatserver.Store.Msg;
import chatserver.Store.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class MqttApi {

    /** How long a replaced client has to take in its ret -4 before it is dropped. */
    static final long KICK_DELAY_MS = 500;

    private final ChatServer server;
    private final Store s;

    MqttApi(ChatServer server, Store store) {
        this.server = server;
        this.s = store;
    }

    void onPublish(String clientId, String topic, byte[] payload) throws JSONException {
        JSONArray items;
        try {
            items = new JSONArray(new String(payload, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return;
        }
        String[] t = topic.split("/");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null || t.length != 4) {
                continue;
            }
            Object raw = item.opt("data");
            JSONObject d = raw instanceof JSONObject ? (JSONObject) raw : new JSONObject(String.valueOf(raw));
            int code = item.optInt("code");
            String id = d.optString("id", null);
            if (t[1].equals("sys") && t[3].equals("w")) {
                request(clientId, t[2], code, id, d);
            } else if (t[1].equals("chat")) {
                message(clientId, t[2], t[3], code, id, d);
            }
        }
    }

    // ---- replies and pushes

    private void reply(String uuid, int code, String id, JSONObject data) throws JSONException {
        if (id != null) {
            data.put("id", id);
        }
        if (!data.has("ret")) {
            data.put("ret", 0);
        }
        server.publish("/sys/" + uuid + "/r", code, data);
    }

    /** The same reply to the requester (with its id) and, without id, to each other user in to. */
    private void replyAll(String uuid, int code, String id, JSONObject data, Iterable<String> to) throws JSONException {
        for (String other : to) {
            if (!other.equals(uuid)) {
                reply(other, code, null, new JSONObject(data.toString()));
            }
        }
        reply(uuid, code, id, data);
    }

    /** The value under key when it is a non-blank string, else current. */
    static String text(JSONObject j, String key, String current) {
        Object v = j.opt(key);
        return v == null || v == JSONObject.NULL || v.toString().trim().isEmpty() ? current : v.toString().trim();
    }

    private static JSONObject refusal(String msg) throws JSONException {
        return new JSONObject().put("ret", -1).put("msg", msg);
    }

    // ---- /sys/<uuid>/w

    private void request(String clientId, String uuid, int code, String id, JSONObject d) throws JSONException {
        if (code == 100000) {
            login(clientId, uuid, id, d);
            return;
        }
        User u = s.users.get(uuid);
        if (u == null || !clientId.equals(u.clientId)) {
            reply(uuid, code + 1, id, refusal("not logged in"));
            return;
        }
        switch (code) {
            case 101000:
            case 101004:
                friend(u, code, id, d.optString("uid"));
                break;
            case 103001:
                createGroup(u, id, uids(d));
                break;
            case 103003:
            case 103005:
            case 103009:
            case 103011:
                group(u, code, id, d);
                break;
            case 104001:
            case 104003:
            case 104005:
            case 104009:
            case 104011:
                channel(u, code, id, d);
                break;
            default:
                break;
        }
    }

    private void login(String clientId, String uuid, String id, JSONObject d) throws JSONException {
        String token = d.optString("token");
        User u = s.users.get(uuid);
        boolean relogin = s.sessionTokens.containsKey(token);
        boolean handedOut = u != null && uuid.equals((relogin ? s.sessionTokens : s.loginTokens).get(token));
        String live = u == null ? null : u.clientId;
        boolean otherLive = live != null && !live.equals(clientId) && server.connected(live);
        if (!handedOut || (relogin && !token.equals(u.token))) {
            // a token replaced by a later login, or a refusal that a live session elsewhere hears too (the
            // topic is the user's): -4, and the live session is confirmed again once the requester is dropped
            boolean elsewhere = handedOut || otherLive;
            answer(uuid, id, new JSONObject().put("ret", elsewhere ? -4 : -1).put("msg", elsewhere ? "logged in elsewhere" : "token refused"));
            if (otherLive) {
                server.later(KICK_DELAY_MS, () -> {
                    server.drop(clientId);
                    answer(uuid, null, loginAnswer(u));
                });
            }
            return;
        }
        if (!relogin) {
            JSONObject info = d.optJSONObject("uinfo");
            if (info != null) {
                u.nick = text(info, "name", u.nick);
                u.avatar = text(info, "headimg", u.avatar);
                u.sex = info.optInt("sex", u.sex);
                u.age = info.optInt("age", u.age);
                u.level = text(info, "level", u.level);
                u.desc = text(info, "desc", u.desc);
                u.addr = text(info, "addr", u.addr);
                u.ext = text(info, "ext", u.ext);
            }
            u.token = Store.token();
            s.sessionTokens.put(u.token, uuid);
        }
        u.clientId = clientId;
        if (otherLive) {
            server.publish("/chat/user/" + uuid, 100001, new JSONObject().put("ret", -4).put("msg", "logged in elsewhere"), 0);
            server.later(KICK_DELAY_MS, () -> {
                server.drop(live);
                answer(uuid, id, loginAnswer(u));
            });
        } else {
            if (live != null && !live.equals(clientId)) {
                server.drop(live);
            }
            answer(uuid, id, loginAnswer(u));
        }
    }

    /** 100001 at QoS 0: a login answer means nothing to a session that is away, so none is queued for it. */
    private void answer(String uuid, String id, JSONObject data) throws JSONException {
        if (id != null) {
            data.put("id", id);
        }
        server.publish("/sys/" + uuid + "/r", 100001, data, 0);
    }

    private static JSONObject loginAnswer(User u) throws JSONException {
        return new JSONObject().put("ret", 0).put("msg", "ok").put("servertime", System.currentTimeMillis() / 1000).put("token", u.token);
    }

    private void friend(User u, int code, String id, String uid) throws JSONException {
        User o = s.users.get(uid);
        if (o == null || o == u) {
            reply(u.uuid, code + 1, id, refusal("no such user").put("uid", uid));
            return;
        }
        if (code == 101000) {
            u.friends.add(o.uuid);
            o.friends.add(u.uuid);
            reply(u.uuid, 101001, id, new JSONObject().put("uid", o.uuid).put("name", o.nick));
            reply(o.uuid, 101001, null, new JSONObject().put("uid", u.uuid).put("name", u.nick));
        } else {
            u.friends.remove(o.uuid);
            o.friends.remove(u.uuid);
            reply(u.uuid, 101005, id, new JSONObject().put("uid", o.uuid));
            reply(o.uuid, 101005, null, new JSONObject().put("uid", u.uuid));
        }
    }

    private List<String> uids(JSONObject d) throws JSONException {
        Object raw = d.opt("uids");
        JSONArray a = raw instanceof JSONArray ? (JSONArray) raw : new JSONArray(raw == null ? "[]" : raw.toString());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            if (s.users.containsKey(a.optString(i)) && !out.contains(a.optString(i))) {
                out.add(a.optString(i));
            }
        }
        return out;
    }

    private JSONObject groupJson(Group g, User from, Iterable<String> members) throws JSONException {
        return new JSONObject().put("fromuid", from.uuid).put("fromname", from.nick).put("groupid", g.id).put("groupname", g.name)
                .put("owneruid", g.owner).put("uids", s.uidNames(members));
    }

    private void createGroup(User u, String id, List<String> uids) throws JSONException {
        Group g = new Group(s.nextId("g"));
        g.owner = u.uuid;
        g.members.add(u.uuid);
        g.members.addAll(uids);
        StringBuilder name = new StringBuilder();
        for (String m : g.members) {
            name.append(name.length() > 0 ? "、" : "").append(s.nick(m));
        }
        g.name = name.length() > 32 ? name.substring(0, 32) : name.toString();
        s.groups.put(g.id, g);
        replyAll(u.uuid, 103002, id, groupJson(g, u, g.members), g.members);
    }

    private void group(User u, int code, String id, JSONObject d) throws JSONException {
        Group g = s.groups.get(d.optString("groupid"));
        if (g == null || !g.members.contains(u.uuid)) {
            reply(u.uuid, code + 1, id, refusal("not a member").put("groupid", d.optString("groupid")));
            return;
        }
        if (code == 103003) {
            List<String> added = uids(d);
            added.removeAll(g.members);
            g.members.addAll(added);
            replyAll(u.uuid, 103004, id, groupJson(g, u, added), g.members);
        } else if (code == 103011) {
            if (!u.uuid.equals(g.owner)) {
                reply(u.uuid, 103012, id, refusal("only the owner kicks").put("groupid", g.id));
                return;
            }
            List<String> kicked = uids(d);
            kicked.retainAll(g.members);
            kicked.remove(g.owner);
            Set<String> to = new LinkedHashSet<>(g.members);
            g.members.removeAll(kicked);
            replyAll(u.uuid, 103012, id, groupJson(g, u, kicked), to);
        } else if (code == 103005) {
            String name = d.optString("groupname").trim();
            g.name = name.isEmpty() ? g.name : name;
            replyAll(u.uuid, 103006, id, new JSONObject().put("fromuid", u.uuid).put("fromname", u.nick).put("groupid", g.id)
                    .put("groupname", g.name), g.members);
        } else {
            Set<String> to = new LinkedHashSet<>(g.members);
            g.members.remove(u.uuid);
            if (g.members.isEmpty()) {
                s.groups.remove(g.id);
            } else if (u.uuid.equals(g.owner)) {
                g.owner = g.members.iterator().next();
            }
            replyAll(u.uuid, 103010, id, new JSONObject().put("groupid", g.id).put("groupname", g.name).put("uid", u.uuid), to);
        }
    }

    private JSONObject channelHead(Channel c, User from) throws JSONException {
        return new JSONObject().put("fromuid", from.uuid).put("fromname", from.nick).put("channelid", c.id)
                .put("channelname", c.name).put("channeltype", c.type);
    }

    private void channel(User u, int code, String id, JSONObject d) throws JSONException {
        String cid = d.optString("channelid");
        Channel c = s.channels.get(cid);
        if (c == null && (code == 104001 || code == 104003)) {
            c = new Channel(cid.isEmpty() ? s.nextId("c") : cid);
            c.name = text(d, "channelname", c.id);
            c.type = d.optInt("channeltype");
            c.saveType = d.optInt("savetype");
            c.joinLimit = d.optInt("joinlimit", -1);
            c.owner = u.uuid;
            s.channels.put(c.id, c);
        }
        boolean member = c != null && c.members.contains(u.uuid);
        String why = c == null ? "no such channel"
                : code == 104001 || code == 104003 ? (!member && c.members.size() >= c.maxCount ? "channel full" : null)
                : !member ? "not a member"
                : (code == 104005 || code == 104011) && !u.uuid.equals(c.owner) && !c.admins.contains(u.uuid) ? "not allowed" : null;
        if (why != null) {
            reply(u.uuid, code + 1, id, refusal(why).put("channelid", cid));
            return;
        }
        if (code == 104001 || code == 104003) {
            c.members.add(u.uuid);
            reply(u.uuid, code + 1, id, channelHead(c, u).put("owneruid", c.owner).put("uids", s.uidNames(c.members)));
        } else if (code == 104005) {
            String name = d.optString("channelname").trim();
            c.name = name.isEmpty() ? c.name : name;
            replyAll(u.uuid, 104006, id, channelHead(c, u), c.members);
        } else if (code == 104009) {
            leave(c, u.uuid);
            reply(u.uuid, 104010, id, channelHead(c, u).put("uid", u.uuid));
        } else {
            List<String> kicked = uids(d);
            kicked.retainAll(c.members);
            kicked.remove(c.owner);
            for (String k : kicked) {
                leave(c, k);
            }
            reply(u.uuid, 104012, id, channelHead(c, u).put("uids", s.uidNames(kicked)));
        }
    }

    private static void leave(Channel c, String uuid) {
        c.members.remove(uuid);
        c.admins.remove(uuid);
        if (uuid.equals(c.owner) && !c.members.isEmpty()) {
            c.owner = c.members.iterator().next();
        }
    }

    // ---- /chat/user|group|channel/<id>: kept, acked and (group, channel) fanned out

    private void message(String clientId, String kind, String to, int code, String id, JSONObject d) throws JSONException {
        int type = kind.equals("user") ? 1 : kind.equals("group") ? 2 : kind.equals("channel") ? 3 : 0;
        if (type == 0 || code != 101000 + type * 1000) {
            return; // not a send (e.g. the server's own publishes to /chat/user/...)
        }
        String from = d.optString("fromuid");
        User u = s.users.get(from);
        JSONObject ack = new JSONObject();
        Set<String> members = null;
        Group g = type == 2 ? s.groups.get(to) : null;
        Channel c = type == 3 ? s.channels.get(to) : null;
        if (u == null || !clientId.equals(u.clientId)) {
            ack = refusal("not logged in");
        } else if (type == 1 && !s.users.containsKey(to)) {
            ack = refusal("no such user");
        } else if (type != 1) {
            members = g != null ? g.members : c != null ? c.members : null;
            if (members == null || !members.contains(from)) {
                ack = refusal("not a member");
                members = null;
            }
        }
        if (!ack.has("ret")) {
            JSONObject m = new JSONObject(d.toString());
            m.remove("id");
            if (g != null) {
                m.put("groupname", g.name);
            } else if (c != null) {
                m.put("channelname", c.name).put("channeltype", c.type);
            }
            if (c == null || c.saveType == 1) {
                s.msgs.add(new Msg(type, from, to, m));
            }
            if (members != null) {
                for (String member : members) {
                    if (!member.equals(from)) {
                        server.publish("/chat/user/" + member, code, new JSONObject(m.toString()).put("ret", 0));
                    }
                }
            }
            ack.put("ret", 0);
        }
        if (id != null) {
            ack.put("id", id);
        }
        server.publish("/chat/user/" + from, code + 50, ack);
    }
}
