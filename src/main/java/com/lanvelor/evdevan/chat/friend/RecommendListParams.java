/*
 * Empty request body, so only the inherited BaseRequest fields are sent.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class RecommendListParams extends BaseRequest {

}
