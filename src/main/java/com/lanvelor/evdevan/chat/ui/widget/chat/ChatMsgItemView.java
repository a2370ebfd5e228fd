/*
 * Row view for one message, built once by createView and refilled by setData each time
 * ChatMsgAdapter reuses it. setData chooses between a tip line for TIP and SYS messages and the
 * body with the sender's head. In the body, an image attachment shows its picture and anything
 * else shows text, with voice messages turned into a play sign and their duration. The msg field
 * keeps the last bound message so the head click knows whom to report.
 */
package com.lanvelor.evdevan.chat.ui.widget.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.chat.lib.ui.R;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.lanvelor.evdevan.chat.sdk.login.LoginManager;
import com.lanvelor.evdevan.chat.sdk.login.entity.MinUser;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgDir;
import com.lanvelor.evdevan.chat.sdk.msg.entity.MsgType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachImage;
import com.lanvelor.evdevan.chat.sdk.msg.entity.attach.MsgAttachVoice;
import com.lanvelor.evdevan.chat.ui.ChatUiHelper;
import com.lanvelor.evdevan.chat.ui.util.FNImageLoader;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.AdapterItem;
import com.lanvelor.evdevan.chat.ui.widget.common.adapter.ChatMsgAdapter;

/**
 * One message: a tip line in the middle, or the sender's head and the text, picture or voice on
 * the sender's side (own messages on the right). A head tells the listener
 * click_user_head_in_chat_list.
 */
public class ChatMsgItemView implements AdapterItem<Msg>, View.OnClickListener {
    private Context context;
    private TextView tipView;
    private LinearLayout bodyLayout;
    private ImageView leftHead;
    private ImageView rightHead;
    private TextView contentView;
    private ImageView imageView;
    /**
     * The message last given to setData; onClick reads its sender from here.
     */
    private Msg msg;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Kept for the image loader calls in setData.
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.fnchat_chat_msg_item, parent, false);
        tipView = (TextView) root.findViewById(R.id.fnchat_chat_msg_tv_tip);
        bodyLayout = (LinearLayout) root.findViewById(R.id.fnchat_chat_msg_layout_body);
        leftHead = (ImageView) root.findViewById(R.id.fnchat_chat_msg_iv_head_left);
        rightHead = (ImageView) root.findViewById(R.id.fnchat_chat_msg_iv_head_right);
        contentView = (TextView) root.findViewById(R.id.fnchat_chat_msg_tv_content);
        imageView = (ImageView) root.findViewById(R.id.fnchat_chat_msg_iv_image);
        // Both heads share this handler and report the same event.
        leftHead.setOnClickListener(this);
        rightHead.setOnClickListener(this);
        return root;
    }

    @Override
    public void setData(ChatMsgAdapter<Msg> adapter, Msg msg, int position) {
        this.msg = msg;
        // System messages are drawn like tips. Visibility and text are set on every call because
        // the view may be reused for a different kind of message.
        boolean tip = msg.msgType == MsgType.TIP || msg.msgType == MsgType.SYS;
        tipView.setVisibility(tip ? View.VISIBLE : View.GONE);
        bodyLayout.setVisibility(tip ? View.GONE : View.VISIBLE);
        if (tip) {
            tipView.setText(msg.content);
            // Returns before the head and content are touched; they stay hidden inside bodyLayout.
            return;
        }
        boolean send = msg.direct == MsgDir.SEND;
        bodyLayout.setGravity(send ? Gravity.RIGHT : Gravity.LEFT);
        ImageView head = send ? rightHead : leftHead;
        // INVISIBLE, not GONE, so the unused head still takes its space in the layout.
        leftHead.setVisibility(send ? View.INVISIBLE : View.VISIBLE);
        rightHead.setVisibility(send ? View.VISIBLE : View.INVISIBLE);
        // The sender's info comes from LoginManager. When it is null, a null source is passed
        // along with the default head drawable.
        UserInfo user = FNChat.get(LoginManager.class).getUserInfo(msg.fromId);
        FNImageLoader.getInstance(context).load(user != null ? user.avatar : null, R.drawable.fnchat_chat_default_head, head);

        // An IMAGE message without an image attachment falls through to the text branch and shows
        // msg.content.
        boolean image = msg.msgType == MsgType.IMAGE && msg.attach instanceof MsgAttachImage;
        imageView.setVisibility(image ? View.VISIBLE : View.GONE);
        contentView.setVisibility(image ? View.GONE : View.VISIBLE);
        String text = msg.content;
        if (image) {
            MsgAttachImage attach = (MsgAttachImage) msg.attach;
            // The local file is used while it exists; otherwise the thumbnail URL is loaded, with
            // the default picture resource passed as well.
            String src = attach.isLocalFileExist() ? attach.path : attach.getThumbUrl();
            FNImageLoader.getInstance(context).load(src, R.drawable.fnchat_chat_default_pic, imageView);
        } else if (msg.msgType == MsgType.VOICE && msg.attach instanceof MsgAttachVoice) {
            // The content text is replaced. For example, a duration of 7 shows the play sign
            // followed by 7''.
            text = "\u25B6 " + ((MsgAttachVoice) msg.attach).duration + "''";
        }
        contentView.setText(text);
    }

    /** A head was clicked. */
    @Override
    public void onClick(View v) {
        // Only the sender's id and name are set from the message; listeners get a MinUser with no
        // other fields filled.
        MinUser user = new MinUser();
        user.uuid = msg.fromId;
        user.nick = msg.fromName;
        ChatUiHelper.sendEvent("click_user_head_in_chat_list", user);
    }
}
