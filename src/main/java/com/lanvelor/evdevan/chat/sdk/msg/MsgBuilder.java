/*
 * Builds outgoing messages as drafts. Every typed factory starts from createMsg, which stamps the
 * local time, a fresh id, the current ChatSession user as sender, status DRAFT and direction SEND.
 * Each factory then sets content and msgType, and for image and voice it also adds an attachment
 * holding the file path. The Recent overloads take chatType and toId from the conversation and
 * copy its subType afterwards, because the base path always sets it to 0. The path helpers and
 * scaleImage prepare the files those attachments point to.
 */
package com.lanvelor.evdevan.chat.sdk.msg;

import android.graphics.Bitmap;

import com.lanvelor.evdevan.chat.cache.callback.AttachManager;
import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.util.RandomUtil;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgStatus;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachImage;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.sdk.util.ImageUtil;

import java.io.File;

public class MsgBuilder {

    /**
     * msg.time and the time inside msgId come from two separate clock reads, so they can differ by
     * a millisecond or more.
     */
    public static Msg createMsg(ChatType chatType, int subType, String toId) {
        Msg msg = new Msg();
        msg.toId = toId;
        msg.chatType = chatType;
        msg.subType = subType;
        msg.time = System.currentTimeMillis();
        msg.msgId = genMsgId();
        msg.fromId = ChatSession.getUser().uuid;
        msg.fromName = ChatSession.getUser().nick;
        msg.status = MsgStatus.DRAFT;
        msg.direct = MsgDir.SEND;
        return msg;
    }

    /**
     * Every typed factory here uses this form, so subType stays 0 until a Recent overload
     * overwrites it.
     */
    public static Msg createMsg(ChatType chatType, String toId) {
        return createMsg(chatType, 0, toId);
    }

    //创建发送图片
    public static Msg createMsgImage(ChatType chatType, String toId, String path) {
        Msg msg = createMsg(chatType, toId);
        // For images the content is the type's bracketed label rather than user text, so anything
        // that shows content shows that label.
        msg.content = MsgType.IMAGE.getDescription();
        msg.msgType = MsgType.IMAGE;
        MsgAttachImage attach = new MsgAttachImage();
        attach.path = path;
        msg.attach = attach;
        return msg;
    }

    public static Msg createMsgImage(Recent recent, String path) {
        Msg msg = createMsgImage(recent.chatType, recent.toId, path);
        // Copied after the call because createMsgImage(ChatType, ...) leaves subType at 0; without
        // it a channel message would lose the channel kind that TypeUtil reads from subType.
        msg.subType = recent.subType;
        return msg;
    }

    //创建文本
    public static Msg createMsgText(ChatType chatType, String toId, String text) {
        Msg msg = createMsg(chatType, toId);
        msg.content = text;
        msg.msgType = MsgType.TEXT;
        return msg;
    }

    public static Msg createMsgText(Recent recent, String text) {
        Msg msg = createMsgText(recent.chatType, recent.toId, text);
        msg.subType = recent.subType;
        return msg;
    }

    //创建提示消息
    public static Msg createMsgTip(ChatType chatType, String toId, String text) {
        Msg msg = createMsg(chatType, toId);
        msg.content = text;
        // Built the same way as a text message; only msgType TIP differs.
        msg.msgType = MsgType.TIP;
        return msg;
    }

    public static Msg createMsgTip(Recent recent, String text) {
        Msg msg = createMsgTip(recent.chatType, recent.toId, text);
        msg.subType = recent.subType;
        return msg;
    }

    //创建发送语音
    public static Msg createMsgVoice(ChatType chatType, String toId, String path, long duration) {
        Msg msg = createMsg(chatType, toId);
        msg.content = MsgType.VOICE.getDescription();
        msg.msgType = MsgType.VOICE;
        MsgAttachVoice attach = new MsgAttachVoice();
        attach.path = path;
        // The duration is stored as given, and no unit or range is checked here.
        attach.duration = duration;
        msg.attach = attach;
        return msg;
    }

    public static Msg createMsgVoice(Recent recent, String path, long duration) {
        Msg msg = createMsgVoice(recent.chatType, recent.toId, path, duration);
        msg.subType = recent.subType;
        return msg;
    }

    //创建图片存储路径
    public static String genImagePath() {
        // Delegates to the AttachManager singleton, as the thumbnail and voice path helpers below
        // also do.
        return AttachManager.getInstance().newImagePath();
    }

    //创建图片缩略存储路径
    public static String genImageThumbPath() {
        return AttachManager.getInstance().newImageThumbPath();
    }

    //创建消息id
    public static String genMsgId() {
        // The id is "msg", the local time in ms and eight characters from RandomUtil; nothing here
        // compares it with existing ids.
        return "msg" + System.currentTimeMillis() + RandomUtil.randomString(8);
    }

    //创建语音存储路径
    public static String genVoicePath() {
        return AttachManager.getInstance().newVoicePath();
    }

    public static boolean scaleImage(String oldPath, String newPath, int maxWidth) {
        // Passes maxWidth, JPEG format and quality 60 to ImageUtil, and returns ImageUtil's
        // boolean result unchanged.
        return ImageUtil.scaleImage(new File(oldPath), new File(newPath), maxWidth, Bitmap.CompressFormat.JPEG, 60);
    }
}
