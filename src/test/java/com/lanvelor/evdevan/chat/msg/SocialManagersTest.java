/*
 * Runs the social managers against the helper's server as ua, with live peers standing in for the
 * other users. await turns any FNCallbackHolder into a Result by setting a callback and polling
 * until it fires. peer opens a connection and waits for its 100001 reply. http calls the server's
 * HTTP port directly to act as another user without the SDK. Peers are collected so that tearDown
 * closes each one before stopping the helper.
 */
package com.lanvelor.evdevan.chat.msg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lanvelor.evdevan.chat.ChatTestHelper;
import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManager;
import com.lanvelor.evdevan.chat.sdk.channel.ChannelManagerObserver;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelChange;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelInfo;
import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManager;
import com.lanvelor.evdevan.chat.sdk.friend.FriendManagerObserver;
import com.lanvelor.evdevan.chat.sdk.friend.entity.Friend;
import com.lanvelor.evdevan.chat.sdk.friend.entity.FriendChange;
import com.lanvelor.evdevan.chat.sdk.group.GroupManager;
import com.lanvelor.evdevan.chat.sdk.group.GroupManagerObserver;
import com.lanvelor.evdevan.chat.sdk.group.entity.GroupChange;
import com.lanvelor.evdevan.chat.sdk.group.entity.MinGroup;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.MsgBuilder;
import com.lanvelor.evdevan.chat.sdk.msg.MsgManager;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.AttachStatus;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachImage;
import com.lanvelor.evdevan.chat.sdk.photo.PhotoManager;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoInfo;
import com.lanvelor.evdevan.chat.sdk.photo.entity.PhotoUploadType;
import com.lanvelor.evdevan.chat.sdk.relation.RelationManager;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Relations, friends, groups, channels, photos and the people lists of the SDK, logged in as Ann (ua). */
@RunWith(RobolectricTestRunner.class)
public class SocialManagersTest {
    private ChatTestHelper chat;
    private final List<ChatTestHelper.Peer> peers = new ArrayList<>();

    /**
     * Holds one callback's code, message and data, so tests can assert on all three after await.
     */
    record Result<T>(int code, String msg, T data) {
    }

    @Before
    public void setUp() throws Exception {
        chat = new ChatTestHelper();
        chat.init();
        chat.login("ua", "Ann");
    }

    @After
    public void tearDown() {
        peers.forEach(ChatTestHelper.Peer::close);
        chat.stop();
    }

    /**
     * Sets the holder's callback and blocks in waitFor until the callback has fired. Only the
     * first result is returned, and any later calls are collected but ignored.
     */
    private static <T> Result<T> await(FNCallbackHolder<T> holder) {
        List<Result<T>> out = new CopyOnWriteArrayList<>();
        holder.setCallback((code, msg, data) -> out.add(new Result<>(code, msg, data)));
        ChatTestHelper.waitFor(() -> !out.isEmpty());
        return out.get(0);
    }

    private ChatTestHelper.Peer peer(String uuid, String nick) throws Exception {
        // Each peer connects with the client id uuid@peer.
        ChatTestHelper.Peer peer = chat.peer(uuid, nick, uuid + "@peer");
        peers.add(peer);
        // Returns only after the peer has its 100001 reply, so the peer is ready before the test
        // uses it.
        ChatTestHelper.waitFor(() -> peer.find(100001, 0) != null);
        return peer;
    }

    /** An HTTP call to the server as user uid; gives the answer's data. */
    private Object http(String uid, String pathAndQuery) throws Exception {
        // uid is appended with &, so pathAndQuery must already contain a ? and a query, and every
        // caller passes one. The port comes from the helper's server.
        try (InputStream in = new URL("http://127.0.0.1:" + chat.server.getHttpPort() + pathAndQuery + "&uid=" + uid).openStream()) {
            // Only the answer's data value is returned, and opt gives null when there is none.
            // Callers that only act ignore it.
            return new JSONObject(new String(in.readAllBytes())).opt("data");
        }
    }

    private static String uuids(List<? extends MinUser> users) {
        // Joins uuids with commas in list order, so the asserts also check ordering. An empty list
        // gives "".
        return users.stream().map(u -> u.uuid).collect(Collectors.joining(","));
    }

    @Test
    public void followUpBlackAndUnfollowChangeRelationLists() throws Exception {
        peer("ub", "Bob");
        RelationManager relations = FNChat.get(RelationManager.class);
        assertEquals(1, await(relations.updateRelation("ub", RelationType.FOLLOW)).code());
        assertEquals(1, await(relations.updateRelation("ub", RelationType.UP)).code());
        // Page 1 of the follow list holds ub, with isUped true and upNum 1 from the UP sent just
        // before.
        List<UserInfo> follows = await(relations.fetchRelationList(RelationType.FOLLOW, 1)).data();
        assertEquals("ub", uuids(follows));
        assertTrue(follows.get(0).isUped);
        assertEquals(1, follows.get(0).upNum);
        // getRelationList, read without a callback, agrees with the fetch above.
        assertEquals("ub", uuids(relations.getRelationList(RelationType.FOLLOW)));

        assertEquals(1, await(relations.updateRelation("ub", RelationType.BLACK)).code());
        assertEquals("ub", uuids(await(relations.fetchRelationList(RelationType.BLACK, 1)).data()));
        // After UNFOLLOW, the follow list is empty both when fetched and when read locally.
        assertEquals(1, await(relations.updateRelation("ub", RelationType.UNFOLLOW)).code());
        assertEquals("", uuids(await(relations.fetchRelationList(RelationType.FOLLOW, 1)).data()));
        assertEquals("", uuids(relations.getRelationList(RelationType.FOLLOW)));

        // fans are fetched with UP; a relation to a user the server doesn't know is refused
        http("ub", "/service/user/operate?to_uid=ua&act=follow");
        assertEquals("ub", uuids(await(relations.fetchRelationList(RelationType.UP, 1)).data()));
        // A relation update returns no data, hence Result<Void>. The refusal carries code -1 and
        // the server's message.
        Result<Void> refused = await(relations.updateRelation("nobody", RelationType.FOLLOW));
        assertEquals(-1, refused.code());
        assertEquals("no such user", refused.msg());
    }

    @Test
    public void addedAndDeletedFriendIsHeardOnBothSides() throws Exception {
        ChatTestHelper.Peer bob = peer("ub", "Bob");
        List<FriendChange> changes = new CopyOnWriteArrayList<>();
        FNChat.get(FriendManagerObserver.class).observeFriendChange(changes::add, true);
        FriendManager friends = FNChat.get(FriendManager.class);

        // addFriend returns the new Friend, filled with the server's nick for ub.
        Result<Friend> added = await(friends.addFriend("ub"));
        assertEquals(1, added.code());
        assertEquals("Bob", added.data().nick);
        // ub's peer gets a 101001 push whose uid is ua, the user who added it.
        ChatTestHelper.waitFor(() -> bob.find(101001, 0) != null);
        assertEquals("ua", bob.find(101001, 0).getString("uid"));
        assertTrue(friends.isMyFriend("ub"));
        assertEquals("Bob", await(friends.fetchFriendList()).data().get(0).nick);
        assertEquals("Bob", friends.getFriend("ub").nick);

        // ub deletes the friendship by sending a 101004 request on its own /sys/ub/w topic. ua
        // then sees a second FriendChange, after the add, with STATE_DEL.
        bob.send("/sys/ub/w", 101004, new JSONObject().put("id", "p_del").put("uid", "ua"));
        ChatTestHelper.waitFor(() -> changes.size() == 2);
        assertEquals(FriendChange.STATE_DEL, changes.get(1).state);
        assertFalse(friends.isMyFriend("ub"));
        assertTrue(friends.getFriendList().isEmpty());
        // Adding a user the server does not know fails with -1.
        assertEquals(-1, await(friends.addFriend("nobody")).code());

        // The blacklist calls give no holder to await, so the test polls getBlickList until it
        // fills and then empties.
        friends.addToBlackList("ub");
        ChatTestHelper.waitFor(() -> !friends.getBlickList().isEmpty());
        assertEquals("Bob", friends.getBlickList().get(0).nick);
        friends.removeFromBlackList("ub");
        ChatTestHelper.waitFor(() -> friends.getBlickList().isEmpty());
    }

    @Test
    public void groupOfThreeMessagesRenamesInvitesKicksAndExits() throws Exception {
        ChatTestHelper.Peer bob = peer("ub", "Bob"), cat = peer("uc", "Cat"), dan = peer("ud", "Dan");
        List<GroupChange> changes = new CopyOnWriteArrayList<>();
        FNChat.get(GroupManagerObserver.class).observeGroupChange(changes::add, true);
        GroupManager groups = FNChat.get(GroupManager.class);

        // Creating the group with ub and uc makes ua the owner, and both peers get a 103002 push.
        MinGroup group = await(groups.createGroup(Arrays.asList("ub", "uc"))).data();
        String gid = group.groupId;
        assertEquals("ua", group.ownerId);
        ChatTestHelper.waitFor(() -> bob.find(103002, 0) != null && cat.find(103002, 0) != null);

        Msg msg = MsgBuilder.createMsgText(ChatType.GROUP, gid, "hi both");
        // A group message to gid reaches both other members as a 103000 push.
        assertEquals(1, await(FNChat.get(MsgManager.class).sendMsg(msg)).code());
        ChatTestHelper.waitFor(() -> bob.find(103000, 0) != null && cat.find(103000, 0) != null);
        assertEquals("hi both", new JSONObject(cat.find(103000, 0).getString("msgdata")).getString("content"));

        assertEquals(1, await(groups.changeGroupName(gid, "Trio")).code());
        ChatTestHelper.waitFor(() -> bob.find(103006, 0) != null);
        assertEquals("Trio", bob.find(103006, 0).getString("groupname"));
        assertEquals(1, await(groups.inviteMembers(gid, Arrays.asList("ud"))).code());
        ChatTestHelper.waitFor(() -> dan.find(103004, 0) != null);
        // After ud is invited and uc is kicked, the members come back as ua, ub, ud in that order,
        // both fetched and read locally.
        assertEquals(1, await(groups.kickMembers(gid, Arrays.asList("uc"))).code());
        ChatTestHelper.waitFor(() -> cat.find(103012, 0) != null);
        assertEquals("ua,ub,ud", uuids(await(groups.fetchMembers(gid)).data()));
        assertEquals("ua,ub,ud", uuids(groups.getMembers(gid)));

        assertEquals(1, await(groups.exitGroup(gid)).code());
        ChatTestHelper.waitFor(() -> bob.find(103010, 0) != null);
        // Five changes arrive in order from create to exit, and the exit's fromId is ua, the user
        // who left.
        assertEquals(Arrays.asList(GroupChange.STATE_CREATE, GroupChange.STATE_CHANGE_NAME, GroupChange.STATE_INVITE,
                GroupChange.STATE_KICK, GroupChange.STATE_EXIT), changes.stream().map(c -> c.state).collect(Collectors.toList()));
        assertEquals("ua", changes.get(4).fromId);
        // once out of the group, a message to it is refused
        Msg late = MsgBuilder.createMsgText(ChatType.GROUP, gid, "still here?");
        assertEquals(-1, await(FNChat.get(MsgManager.class).sendMsg(late)).code());
        // The refused send also marks the Msg object itself FAIL.
        assertEquals(MsgStatus.FAIL, late.status);
    }

    @Test
    public void joinedChannelIsMessagedRenamedAndLeft() throws Exception {
        ChatTestHelper.Peer bob = peer("ub", "Bob");
        List<ChannelChange> changes = new CopyOnWriteArrayList<>();
        FNChat.get(ChannelManagerObserver.class).observeChannelChange(changes::add, true);
        ChannelManager channels = FNChat.get(ChannelManager.class);

        // joinChannel is passed an empty second argument and still returns a ChannelInfo for ch1.
        assertEquals("ch1", await(channels.joinChannel("ch1", "", ChannelType.SHIJIE)).data().channelId);
        // ub joins by sending a 104003 request itself. Waiting for its 104004 reply puts ub in the
        // channel before the message is sent.
        bob.send("/sys/ub/w", 104003, new JSONObject().put("id", "p_join").put("channelid", "ch1"));
        ChatTestHelper.waitFor(() -> bob.find(104004, 0) != null);

        // A channel message is built with createMsg and the channel type's value, and its content
        // is set afterwards.
        Msg msg = MsgBuilder.createMsg(ChatType.CHANNEL, ChannelType.SHIJIE.getValue(), "ch1");
        msg.content = "hello world";
        assertEquals(1, await(FNChat.get(MsgManager.class).sendMsg(msg)).code());
        ChatTestHelper.waitFor(() -> bob.find(104000, 0) != null);
        assertEquals("hello world", new JSONObject(bob.find(104000, 0).getString("msgdata")).getString("content"));

        assertEquals(1, await(channels.changeChannelName("ch1", "World")).code());
        ChatTestHelper.waitFor(() -> bob.find(104006, 0) != null);
        assertEquals(1, await(channels.changeChannelIcon("ch1", "http://127.0.0.1/icon.png")).code());
        // After ub is kicked, the fetched info shows the new name, the new icon, type SHIJIE and
        // curMemberCount 1.
        assertEquals(1, await(channels.kickMembers("ch1", Arrays.asList("ub"))).code());
        ChannelInfo info = await(channels.fetchChannelInfo("ch1")).data();
        assertEquals("World", info.channelName);
        assertEquals("http://127.0.0.1/icon.png", info.avatar);
        assertEquals(ChannelType.SHIJIE, info.channelType);
        assertEquals(1, info.curMemberCount);
        assertEquals("World", channels.getChannelInfo("ch1").channelName);

        assertEquals(1, await(channels.exitChannel("ch1")).code());
        // Only three changes are seen: create, rename and exit. The icon change and the kick add
        // none, and after exiting the info fetch fails with -1.
        assertEquals(Arrays.asList(ChannelChange.STATE_CREATE, ChannelChange.STATE_CHANGE_NAME, ChannelChange.STATE_EXIT),
                changes.stream().map(c -> c.state).collect(Collectors.toList()));
        assertEquals(-1, await(channels.fetchChannelInfo("ch1")).code());
    }

    @Test
    public void uploadedPhotoIsListedLikedAndDeleted() throws Exception {
        PhotoManager photos = FNChat.get(PhotoManager.class);
        File file = new File(chat.app.getCacheDir(), "me.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The file's bytes are only compared later with what uploaded.url serves.
        Files.write(file.toPath(), bytes);

        PhotoInfo uploaded = await(photos.uploadPhoto(file.getPath(), PhotoUploadType.PHOTO)).data();
        try (InputStream in = new URL(uploaded.url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        List<PhotoInfo> list = await(photos.fetchPhotoList("ua")).data();
        assertEquals(uploaded.imgId, list.get(0).imgId);
        assertEquals("ua", list.get(0).uuid);
        // Upping and reporting both succeed, and the refetched photo shows isUp true and upNum 1.
        assertEquals(1, await(photos.upPhoto(uploaded.imgId, true)).code());
        assertEquals(1, await(photos.reportPhoto(uploaded.imgId, "spam")).code());
        PhotoInfo liked = await(photos.fetchPhotoList("ua")).data().get(0);
        assertTrue(liked.isUp);
        assertEquals(1, liked.upNum);
        assertEquals(1, await(photos.deletePhoto(uploaded.imgId)).code());
        assertTrue(await(photos.fetchPhotoList("ua")).data().isEmpty());
        // Uploading a path that does not exist fails with -1.
        assertEquals(-1, await(photos.uploadPhoto(file.getPath() + ".missing", PhotoUploadType.PHOTO)).code());
    }

    @Test
    public void imageMessageIsSentWithItsUploadedFile() throws Exception {
        ChatTestHelper.Peer bob = peer("ub", "Bob");
        File file = new File(chat.app.getCacheDir(), "pic.jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 9, 9});
        Msg msg = MsgBuilder.createMsgImage(ChatType.SINGLE, "ub", file.getPath());
        // The send's holder is ignored. The test waits for ub's 102000 push instead, and by then
        // the upload has finished.
        FNChat.get(MsgManager.class).sendMsg(msg);
        ChatTestHelper.waitFor(() -> bob.find(102000, 0) != null);
        MsgAttachImage attach = (MsgAttachImage) msg.attach;
        assertEquals(AttachStatus.UPLOAD_SUCC, attach.status);
        JSONObject sent = new JSONObject(bob.find(102000, 0).getString("msgdata")).getJSONObject("attach");
        // The url inside msgdata's attach equals the one set on the local attach after upload, and
        // fetching it returns the 4 bytes written.
        assertEquals(attach.url, sent.getString("url"));
        try (InputStream in = new URL(attach.url).openStream()) {
            assertEquals(4, in.readAllBytes().length);
        }

        // a file that can't be read fails the upload, and the message with it
        Msg broken = MsgBuilder.createMsgImage(ChatType.SINGLE, "ub", file.getPath() + ".gone");
        FNChat.get(MsgManager.class).sendMsg(broken);
        // With no push to wait for, the test waits for the message status to become FAIL.
        ChatTestHelper.waitFor(() -> broken.status == MsgStatus.FAIL);
        assertEquals(AttachStatus.UPLOAD_FAIL, ((MsgAttachImage) broken.attach).status);
    }

    @Test
    public void nearbyRadarShakeAndSearchFindTheRightUsers() throws Exception {
        peer("ub", "Bob");
        peer("uc", "Cathy");
        peer("ud", "Bobby");
        // longitude first: Bob 1 km east, Bobby 20 km north, Cathy in another city
        http("ub", "/service/user/get_people_nearby?coord_x=116.4117&coord_y=39.9");
        http("ud", "/service/user/get_people_nearby?coord_x=116.4&coord_y=40.08");
        http("uc", "/service/user/get_people_radar?coord_x=121.47&coord_y=31.23");
        // Each peer reports its own position or shake over HTTP. Only ud shakes, and uc uses the
        // radar call.
        http("ud", "/service/user/get_people_shake?x=0");
        LoginManager login = FNChat.get(LoginManager.class);

        // The nearby list is ordered by distance from 116.4, 39.9: ub at about 1 km, ud at about
        // 20 km, then uc, who was placed by the radar call, last.
        assertEquals("ub,ud,uc", uuids(await(login.fetchNearbyUserList(116.4, 39.9)).data()));
        // A radar search at the same point returns only ub, leaving out ud at 20 km and uc.
        assertEquals("ub", uuids(await(login.fetchRadarUserList(116.4, 39.9)).data()));
        assertEquals("ud", uuids(await(login.fetchShakeUserList()).data()));
        // Searching for "bob" matches the nicks Bob and Bobby regardless of case, and not Cathy.
        assertEquals("ub,ud", uuids(await(login.fetchSearchUserList("bob")).data()));
        // An empty search still succeeds with code 1, an empty list and a non-null message.
        Result<List<UserInfo>> empty = await(login.fetchSearchUserList(""));
        assertEquals(1, empty.code());
        assertTrue(empty.data().isEmpty());
        assertNotNull(empty.msg());
    }
}
