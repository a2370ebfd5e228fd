/*
 * Paged list request. The page number defaults to 1 unless it is set.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;

public class FansListRequest extends BaseRequest {

	@JsonField("page")
	public int page = 1;

}
