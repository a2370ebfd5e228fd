/*
 * Relation kinds, each with a numeric value, a tag and display text. An undo action has the
 * negated value of the action it reverses, for example FOLLOW 3 and UNFOLLOW -3.
 */
package com.lanvelor.evdevan.chat.sdk.relation.entity;

public enum RelationType {

	UNDEFINE(0, "undefine", "未定义"),

	FRIEND(1, "friend", "好友"), UNFRIEND(-1, "unfriend", "取消好友"),

	UP(2, "up", "点赞"), UNUP(-2, "unup", "取消点赞"),

	FOLLOW(3, "follow", "关注"), UNFOLLOW(-3, "unfollow", "取消关注"),

	BLACK(4, "black", "拉黑"), UNBLACK(-4, "unblack", "取消拉黑"),

	ENEMY(5, "enemy", "设为对手"), UNENEMY(-5, "unenemy", "取消对手");

	private int value;
	private String tag;
	private String desc;

	private RelationType(int value, String tag, String desc) {
		this.value = value;
		this.tag = tag;
		this.desc = desc;
	}

	/**
	 * An unknown integer such as 6 maps to UNDEFINE rather than throwing.
	 */
	public static RelationType valueOf(int v) {
		RelationType[] vs = values();
		for (RelationType t : vs) {
			if (t.value == v) {
				return t;
			}
		}

		return UNDEFINE;
	}

	public String getDesc() {
		return desc;
	}

	public String getTag() {
		return tag;
	}

	public int getValue() {
		return value;
	}
}
