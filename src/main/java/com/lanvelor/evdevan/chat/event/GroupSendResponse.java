/*
 * Result of a group send; adds a shared static default code of -1.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.dispatch.BaseResponse;

public class GroupSendResponse extends BaseResponse {
    public static int defaultCode = -1;
}
