/*
 * Send-message request body; every field has a non-null default, 0 for msgType and empty strings
 * elsewhere, and is sent under the lowercase JSON keys shown.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class SendMsgRequest extends RequestEntity {
   @JsonField(name="fromuid") 	public String fromUid 	= "";
   @JsonField(name="fromname")	public String fromName 	= "";
   @JsonField(name="touid") 		public String toUid		= "";
   @JsonField(name="msgtype") 	public int	msgType		= 0;
   @JsonField(name="msgdata") 	public String msgData	= "";
   @JsonField(name="msgid")		public String msgId		= "";
}
