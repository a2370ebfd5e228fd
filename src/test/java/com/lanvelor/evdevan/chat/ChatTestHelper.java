/*
 * Builds each test's environment and lets tests act as other users. The constructor starts the
 * chat server, points the client's API host at it and makes binding MqttService yield a real
 * service; init then configures the SDK, and login signs in and blocks until the callback. waitFor
 * is the shared polling loop that idles the main looper. Peer is a raw MQTT client that signs in
 * with the server's token and trades JSON arrays of code and data items; stop must run after each
 * test to release the SDK and the server.
 */
package com.lanvelor.evdevan.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.FNOption;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.OauthInfo;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import chatserver.ChatServer;

/**
 * Tests' shared setup: the stand-in chat server on free ports with the client pointed at it, Paho's
 * service bound as Android would, the SDK's init and login, and a raw MQTT peer speaking the wire format.
 */
public class ChatTestHelper {
    public final ChatServer server;
    public final Application app = RuntimeEnvironment.getApplication();

    public ChatTestHelper() throws Exception {
        server = new ChatServer(0, 0).start();
        // The SDK reads its API host from this property, which is why a test can point it at a
        // dead port to force a failed load.
        System.setProperty("chat.apiHost", "http://127.0.0.1:" + server.getHttpPort());
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        // Registering the binder makes a bindService for MqttService connect to this service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(new Intent()));
    }

    public void init() {
        FNOption option = new FNOption();
        option.gameId = "g1";
        option.gameKey = "k1";
        option.platformId = "p1";
        FNChat.init(app, option);
    }

    /** Logs the SDK in and waits for the login callback; gives "code msg". */
    public String login(String uuid, String nick) {
        OauthInfo oauth = new OauthInfo();
        oauth.uid = "acct-" + uuid;
        oauth.roleId = "r1";
        oauth.serverId = "s1";
        oauth.oauthData = "";
        UserInfo user = new UserInfo();
        user.uuid = uuid;
        user.nick = nick;
        // A thread-safe list holds the result whichever thread calls back; only the first result
        // is returned.
        List<String> result = new CopyOnWriteArrayList<>();
        FNChat.get(LoginManager.class).login(oauth, user).setCallback((code, msg, none) -> result.add(code + " " + msg));
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    public void stop() {
        FNChat.release();
        server.stop();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    public static void waitFor(BooleanSupplier condition) {
        // Fails after 15 s; each pass idles the main looper so posted callbacks run, then sleeps
        // 10 ms for background threads, and a last idle runs what the step that met the condition
        // posted.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another user's client, logged in under the given MQTT client id; got holds each item it receives. */
    public Peer peer(String uuid, String nick, String clientId) throws Exception {
        return new Peer(uuid, nick, clientId);
    }

    public class Peer {
        public final String uuid;
        public final MqttClient client;
        public final List<JSONObject> got = new CopyOnWriteArrayList<>();

        Peer(String uuid, String nick, String clientId) throws Exception {
            this.uuid = uuid;
            // The same sign-in call a new client makes; the token in its data is used in the login
            // message below.
            String url = "http://127.0.0.1:" + server.getHttpPort() + "/service/getips?uid=acct-" + uuid + "&roleid=r1&uuid=" + uuid;
            String token;
            try (InputStream in = new URL(url).openStream()) {
                token = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data").getString("token");
            }
            client = new MqttClient("tcp://127.0.0.1:" + server.getMqttPort(), clientId, new MemoryPersistence());
            client.connect();
            // Moquette 0.17 takes a connection as connected only once the write of its CONNACK is through, and drops a
            // SUBSCRIBE read before that (a busy machine lets it come first): subscribe once the broker lists the client
            for (long end = System.currentTimeMillis() + 5000; !server.connected(clientId) && System.currentTimeMillis() < end; ) {
                Thread.sleep(1);
            }
            client.setCallback(new org.eclipse.paho.client.mqttv3.MqttCallback() {
                public void connectionLost(Throwable cause) {
                }

                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    // Each payload is a JSON array of items, and each item is kept in arrival
                    // order.
                    JSONArray items = new JSONArray(new String(message.getPayload(), StandardCharsets.UTF_8));
                    for (int i = 0; i < items.length(); i++) got.add(items.getJSONObject(i));
                }

                public void deliveryComplete(org.eclipse.paho.client.mqttv3.IMqttDeliveryToken token) {
                }
            });
            // Listens on the user's system read topic and chat topic before logging in on the
            // system write topic with code 100000, so the login answer is not missed.
            client.subscribe("/sys/" + uuid + "/r", 1);
            client.subscribe("/chat/user/" + uuid, 1);
            send("/sys/" + uuid + "/w", 100000, new JSONObject().put("id", "p_login").put("uuid", uuid).put("token", token)
                    .put("uinfo", new JSONObject().put("name", nick)));
        }

        public void send(String topic, int code, JSONObject data) throws Exception {
            // Wraps the single item in an array, the shape messageArrived expects, and publishes
            // at QoS 1 without retain.
            byte[] body = new JSONArray().put(new JSONObject().put("code", code).put("data", data)).toString().getBytes(StandardCharsets.UTF_8);
            client.publish(topic, body, 1, false);
        }

        /** A text message to another user, as a client sends it (102000 on /chat/user/<to>). */
        public void sendText(String to, String msgId, String text) throws Exception {
            // The message travels as a JSON string inside msgdata, stime being the send time in
            // milliseconds; the item id is the message id prefixed with p_.
            JSONObject msg = new JSONObject().put("msgid", msgId).put("fromid", uuid).put("toid", to).put("content", text)
                    .put("stime", System.currentTimeMillis());
            send("/chat/user/" + to, 102000, new JSONObject().put("id", "p_" + msgId).put("fromuid", uuid).put("touid", to)
                    .put("msgtype", 1).put("msgid", msgId).put("msgdata", msg.toString()));
        }

        /** The data of the first received item with this code and ret, or null. */
        public JSONObject find(int code, int ret) {
            // Items without data are skipped; since optInt gives 0 when ret is absent, a ret of 0
            // also matches items that carry no ret.
            for (JSONObject item : got) {
                JSONObject data = item.optJSONObject("data");
                if (item.optInt("code") == code && data != null && data.optInt("ret") == ret) return data;
            }
            return null;
        }

        public void close() {
            try {
                // Allows 100 ms to quiesce and 100 ms to disconnect; errors are dropped so close
                // can run on a connection already lost.
                client.disconnectForcibly(100, 100);
            } catch (Exception ignored) {
            }
        }
    }
}
