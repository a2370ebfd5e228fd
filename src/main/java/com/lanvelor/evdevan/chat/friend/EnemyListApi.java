/*
 * Reuses the fans-list request and paging, and posts to the enemy-list path instead.
 */
package com.lanvelor.evdevan.chat.friend;

public class EnemyListApi extends FansListApi {

    @Override
    protected String getPath() {
        return "/service/user/enemy_list";
    }

}
