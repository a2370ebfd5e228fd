/*
 * One binding of a code to a type, with an optional shared handler and a String.format path
 * template.
 */
package com.lanvelor.evdevan.chat.dispatch;

class RegistryItem {
	protected int code;
	protected Class<? extends RequestEntity> requestType;
	protected ResponseHandler<BaseResponse> handler;
	protected String path;

	protected String formatPath(String format) {
		return String.format(path, format);
	}
}
