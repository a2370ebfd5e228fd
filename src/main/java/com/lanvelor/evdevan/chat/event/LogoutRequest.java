/*
 * Logout request carrying the user's uuid and token, both null until set.
 */
package com.lanvelor.evdevan.chat.event;

import com.lanvelor.evdevan.chat.core.json.JsonField;
import com.lanvelor.evdevan.chat.dispatch.RequestEntity;

public class LogoutRequest extends RequestEntity {

    @JsonField(name = "uuid")
    public String uuid;

    @JsonField(name = "token")
    public String token;
}
