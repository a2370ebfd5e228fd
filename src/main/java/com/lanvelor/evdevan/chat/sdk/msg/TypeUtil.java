/*
 * Decides, from a message's or conversation's chatType and subType, what may be stored and how
 * conversations sort. Channel messages are storable only when getChannelSaveType gives SAVE for
 * the subType read as a ChannelType, and other chat types are always storable. A conversation is
 * not storable only when it is a single chat whose subType is RECOMMEND. cmpRecentWithType puts
 * channels before other chats and orders channels by a fixed rank. It also puts recommended single
 * chats after other single chats.
 */
package com.lanvelor.evdevan.chat.sdk.msg;

import com.lanvelor.evdevan.chat.sdk.channel.entity.ChannelType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.ChatType;
import com.lanvelor.evdevan.chat.sdk.msg.entity.Msg;
import com.lanvelor.evdevan.chat.sdk.msg.entity.SingleType;
import com.lanvelor.evdevan.chat.sdk.recent.entity.Recent;
import com.lanvelor.evdevan.chat.sdk.recent.entity.SaveType;

import java.util.HashMap;
import java.util.Map;

public class TypeUtil {

    /**
     * Maps a channel type value to a sort rank from 1 to 5; it is filled on the first
     * channel-to-channel comparison and reused on later calls.
     */
    private static Map<Integer, Integer> mChannelSortMap; //频道类型排序

    public static boolean canSaveMsgToDB(Msg msg) {
        if (msg.chatType == ChatType.CHANNEL) {
            // subType is read as a ChannelType only for channel chats; for single chats the same
            // field holds a SingleType.
            SaveType type = getChannelSaveType(ChannelType.valueOf(msg.subType));
            return type != SaveType.NOT_SAVE;
        }
        return true;
    }

    /**
     * Applies the same rule as the Msg overload to a conversation's chatType and subType.
     */
    public static boolean canSaveMsgToDB(Recent recent) {
        if (recent.chatType == ChatType.CHANNEL) {
            SaveType type = getChannelSaveType(ChannelType.valueOf(recent.subType));
            return type != SaveType.NOT_SAVE;
        }
        return true;
    }

    public static boolean canSaveRecentToDB(Recent recent) {
        if (recent.chatType == ChatType.SINGLE && recent.subType == SingleType.RECOMMEND.getValue()) {
            return false; //不存储推荐人
        }
        return true;
    }

    //比较recent,用于排序
    public static int cmpRecentWithType(Recent r1, Recent r2) {
        // Returns a negative value when r1 sorts first and a positive one when r2 does. It returns
        // 0 when no rule separates them, for example two RECOMMEND single chats, or a group
        // against a single chat.
        int ret = 0;
        if (r1.chatType == r2.chatType) { //类型一样
            if (r1.chatType == ChatType.SINGLE) {
                SingleType t1 = SingleType.valueOf(r1.subType);
                SingleType t2 = SingleType.valueOf(r2.subType);
                // Only RECOMMEND is separated out, so SINGLE and HELPDESK compare as equal.
                if (t1 != t2) {
                    if (t1 == SingleType.RECOMMEND) { //推荐在后面
                        ret = 1;
                    } else if (t2 == SingleType.RECOMMEND) {
                        ret = -1;
                    }
                }
            } else if (r1.chatType == ChatType.CHANNEL) { //频道型，按照频道类型的排序值排序
                if (mChannelSortMap == null) {
                    mChannelSortMap = new HashMap<>();
                    mChannelSortMap.put(ChannelType.SHIJIE.getValue(), 1);
                    mChannelSortMap.put(ChannelType.QUYU.getValue(), 2);
                    mChannelSortMap.put(ChannelType.GONGHUI.getValue(), 3);
                    mChannelSortMap.put(ChannelType.BANGPAI.getValue(), 4);
                    mChannelSortMap.put(ChannelType.DUIWU.getValue(), 5);
                }
                Integer v1 = mChannelSortMap.get(r1.subType);
                Integer v2 = mChannelSortMap.get(r2.subType);
                // A subtype missing from the map ranks 0, ahead of every ranked channel; for
                // example, an unknown type against SHIJIE gives 0 - 1 = -1.
                if (v1 == null) {
                    v1 = 0;
                }
                if (v2 == null) {
                    v2 = 0;
                }
                // Example: SHIJIE (rank 1) against DUIWU (rank 5) gives 1 - 5 = -4, so SHIJIE
                // sorts first in ascending order; ranks stay within 0 to 5, so the subtraction
                // cannot overflow.
                ret = v1 - v2;
            }
        } else {
            // When the types differ, a channel comes first, and any other pair of different types
            // returns 0.
            if (r1.chatType == ChatType.CHANNEL) {
                ret = -1;
            } else if (r2.chatType == ChatType.CHANNEL) {
                ret = 1;
            }
        }
        return ret;
    }

    //获取频道是否保存聊天记录
    public static SaveType getChannelSaveType(ChannelType type) {
        // Only GONGHUI, BANGPAI and DUIWU map to SAVE; SHIJIE, QUYU and every other value fall to
        // NOT_SAVE.
        SaveType type_return;
        switch (type) {
            case SHIJIE: //世界
                type_return = SaveType.NOT_SAVE;
                break;
            case QUYU: //地区
                type_return = SaveType.NOT_SAVE;
                break;
            case GONGHUI: //公会
                type_return = SaveType.SAVE;
                break;
            case BANGPAI: //帮派
                type_return = SaveType.SAVE;
                break;
            case DUIWU: //队伍
                type_return = SaveType.SAVE;
                break;
            default:
                type_return = SaveType.NOT_SAVE;
                break;
        }

        return type_return;
    }
}
