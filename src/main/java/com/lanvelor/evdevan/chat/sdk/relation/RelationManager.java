/*
 * Gives the held user list for a relation type, fetches that list page by page, and changes one
 * user's relation, the last two through callback holders.
 */
package com.lanvelor.evdevan.chat.sdk.relation;

import com.lanvelor.evdevan.chat.sdk.FNCallbackHolder;
import com.lanvelor.evdevan.chat.sdk.login.entity.UserInfo;
import com.lanvelor.evdevan.chat.sdk.relation.entity.RelationType;

import java.util.List;

public interface RelationManager {

	List<UserInfo> getRelationList(RelationType t);

	FNCallbackHolder<List<UserInfo>> fetchRelationList(RelationType t, int page);

	FNCallbackHolder<Void> updateRelation(String uuid, RelationType t);
}
