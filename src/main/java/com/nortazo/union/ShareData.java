/*
 * Holds the getShareUrl command name that SDKShare.callFun matches against.
 */
package com.nortazo.union;

class ShareData
{
	public static  final String getShareUrl ="getShareUrl" ;
}
