/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.evdevan.chat.ui.widget.base;

public interface IBaseController {
}
