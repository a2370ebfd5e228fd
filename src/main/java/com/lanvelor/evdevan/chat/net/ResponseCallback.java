/*
 * Marker type for the per-API adapters that take the listeners' raw callback and parse its string
 * body.
 */
package com.lanvelor.evdevan.chat.net;

import com.lanvelor.evdevan.chat.sdk.FNCallback;

public abstract interface ResponseCallback
  extends FNCallback
{
}
