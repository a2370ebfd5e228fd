package test.com.evdevan.chat.entity;

import com.lanvelor.evdevan.chat.sdk.login.entity.SexType;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试模拟的消息。
 */
public class TestMessageEntity {

    /**
     * Every new instance starts as MESSAGE, so REPLY has to be set explicitly.
     */
    public enum MsgType {
        MESSAGE,    // 普通消息
        REPLY       // 回复详情
    }

    /**
     * Each field has a sample default, so a bare new instance is already a complete mock message.
     */
    public String msgId = "消息id";
    public MsgType msgType = MsgType.MESSAGE;

    /* 此类中的 Sender 即为发起对方, Receiver 为本人 */
    public String senderId = "user001";             // 发送人ID
    public String senderNickname = "测试用户";       // 发送人显示名称
    /**
     * Optional text fields default to empty strings, not null.
     */
    public String note = "";                       // 发送人备注
    public SexType sex = SexType.FEMALE;            // 发送人性别
    public String sendTime = "2016-09-13 11:00";    // 发送时间
    public String content = "你玩游戏真6, 来solo~"; // 消息内容

    public String receiverId = "test1001";  // 接收者ID
    public String receiverName = "name1001";// 接收者昵称
    public String remark = "";              // 接收者备注
    public String ext = "";                 // 扩展字段
    public String localPath = "";           // 语音地址
    public int length = 123;                // 语音时间
    public boolean read = false;            // 已读状态


    // 回复列表
    public List<TestMessageEntity> replies = new ArrayList<>();
}
