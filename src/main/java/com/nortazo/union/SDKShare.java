/*
 * Bridges string commands from the game to a share SDK. callFun maps a command name to a method,
 * which either invokes one of the SDK core's named actions (loadShareConfig, createShareImage,
 * getShareUrl) or starts a share through the FNShare singleton. SDK results arrive later in
 * SsjjFNListener callbacks and reach the game as UnityUtils log and call messages. Every share
 * reports its outcome to the shared shareListener, and chooser shares also report dialog events to
 * shareDialogListener. Command parameters arrive as one string split on "___".
 */
package com.nortazo.union;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.lanvelor.evdevan.core.SsjjFNListener;
import com.lanvelor.evdevan.core.SsjjFNParams;
import com.lanvelor.evdevan.core.SsjjEVDEVAN;
import com.lanvelor.evdevan.core.share.FNShare;
import com.lanvelor.evdevan.core.share.FNShareDialogListener;
import com.lanvelor.evdevan.core.share.FNShareFactory;
import com.lanvelor.evdevan.core.share.FNShareItem;
import com.lanvelor.evdevan.core.share.FNShareListener;
import com.tools.PhoneTools;

import java.util.List;

public class SDKShare
{
	String imgPath = Environment.getExternalStorageDirectory() + "/fnshare/testshare.jpg";
	/**
	 * Shared by every share call below; success and failure are toasted on the MainActivity
	 * instance and logged to the game, while a cancel is only toasted.
	 */
	FNShareListener shareListener = new FNShareListener()
	{
		@Override
		public void onSucceed(FNShareItem shareItem)
		{
			Toast.makeText(MainActivity.getInstance(), "分享成功", Toast.LENGTH_SHORT).show();
			UnityUtils.log("分享成功");
		}

		@Override
		public void onFail(FNShareItem shareItem, String reason)
		{
			Toast.makeText(MainActivity.getInstance(), "分享失败 " + reason, Toast.LENGTH_SHORT).show();
			UnityUtils.log("分享失败"+reason);
		}

		@Override
		public void onCancel(FNShareItem shareItem)
		{
			Toast.makeText(MainActivity.getInstance(), "分享取消", Toast.LENGTH_SHORT).show();
		}
	};
	

	/**
	 * Fixed target for shareDirect; the chooser-based shareWithChooser and shareWithChooserListener
	 * list every supported target instead.
	 */
	String shareTo = "wechat_moments";
	/**
	 * Field initializers run before the constructor body, so these name and icon lookups on
	 * FNShare happen before init() calls FNShare.init for this instance.
	 */
	String shareToName = FNShare.getInstance().getName(shareTo);
	Bitmap shareToIcon = FNShare.getInstance().getIcon(shareTo);
	/**
	 * Passed only to the chooser-based share calls; each dialog event is just logged to the game,
	 * and a failed show logs the SDK's message as is.
	 */
	private FNShareDialogListener shareDialogListener = new FNShareDialogListener()
	{
		@Override
		public void onClickShareTo(String shareTo ,FNShareItem shareItem)
		{
			UnityUtils.log( "FNShareonClickShareTo");
		}
		
		@Override
		public void onCancel( FNShareItem shareItem)
		{
			UnityUtils.log( "FNShareonCancel");
			
		}
		
		@Override
		public void onShowSucc( FNShareItem shareItem)
		{
			UnityUtils.log( "FNShareonShowSucc");
		}
		
		@Override
		public void onShowFail( FNShareItem shareItem , String msg)
		{
			UnityUtils.log(msg );
		}
	};
	/**
	 * Dispatches a command from the game by exact, case-sensitive name after logging it; a name
	 * matching no branch does nothing beyond that log. For share1 and share3, par is
	 * title___desc___link___thumbPath, parsed by shareLink.
	 */
	public void callFun(String name,String par)
	{
		UnityUtils.log( name+":"+par);
		if(name.equals("loadShareConfig"))
		{
			loadShareConfig();
		}
		else if(name.equals("createShareImage"))
		{
			createShareImage(par);
		}
		else if(name.equals("shareLink"))
		{
			shareLink(par);
		}
		else if(name.equals("share1"))
		{
			// share1 goes straight to the fixed shareTo target with no chooser.
			shareDirect(par);
		}
		else if(name.equals("share2"))
		{
			
		}
		else if(name.equals("share3"))
		{
			shareWithChooserListener(par);
		}
		else if(name.equals(ShareData.getShareUrl))
		{
			getShareUrl( par);
		}
	}
	public SDKShare()
	{
		init();
	}
	/**
	 * Sends the uid, role and server fields from MainActivity.userInfo to the SDK's
	 * loadShareConfig action; code 0 means success, and either outcome is only logged, with
	 * nothing sent back to the game.
	 */
	public void loadShareConfig()
	{
		SsjjFNParams params = new SsjjFNParams();
		params.add("uid", MainActivity.userInfo.uid);
		params.add("roleId", MainActivity.userInfo.roleId);
		params.add("roleName", MainActivity.userInfo.roleName);
		params.add("roleLevel",MainActivity. userInfo.roleLevel);
		params.add("serverId", MainActivity.userInfo.serverId);
		params.add("serverName", MainActivity.userInfo.serverName);
		SsjjEVDEVAN.getInstance().invoke(MainActivity.getInstance(), "loadShareConfig", params, new SsjjFNListener() {
		    @Override
		    public void onCallback(int code, String msg, SsjjFNParams outParams)
		    {
		    	if (code == 0)
				{
		    		UnityUtils.log( "share加载配置成功");
				}
		    	else
		    	{
		    		UnityUtils.log( "加载配置失败"+msg);
				}
		    }
		});
	}

	// par holds key___value pairs that are passed to the SDK as parameters
	public void createShareImage(String par)
	{
		 // With limit -1, trailing empty segments are kept, so "k1___v1___k2___" yields four
		 // entries and k2 gets an empty value.
		 String[] words = par.split("___",-1);
		SsjjFNParams params = new SsjjFNParams();
		// Entries are taken two at a time, the even index as key and the next as its value, so par
		// must hold whole pairs.
		for(int i=0;i<words.length;i+=2)
		{
			params.add(words[i], words[i+1]);			
		}
		
		SsjjEVDEVAN.getInstance().invoke(MainActivity.getInstance(), "createShareImage", params, new SsjjFNListener() {
		    @Override
		   
		    public void onCallback(int code, String msg, SsjjFNParams outParams)
		    {
		    	if (code == 0)
				{
		    		// On success the SDK reports the generated file's path under savePath; it is
		    		// wrapped as an image item and shown in the chooser over every supported
		    		// target.
		    		String savePath = outParams.get("savePath") ;
		    		shareWithChooserListener( shareImg(savePath));
				}
		    	else
		    	{
		    		UnityUtils.log( msg);
				}
		    }
		});
	}
	
	/**
	 * Asks the SDK for share link data for the current role and passes callbackInfo through. On
	 * success the QR image is written to disk before the game is told, since the message carries
	 * the file path rather than the image.
	 */
	public void getShareUrl(String callbackInfo)
	{
		SsjjFNParams params = new SsjjFNParams();
		params.add("uid", MainActivity.userInfo.uid);
		params.add("roleId", MainActivity.userInfo.roleId);
		params.add("roleName", MainActivity.userInfo.roleName);
		params.add("roleLevel",MainActivity. userInfo.roleLevel);
		params.add("serverId", MainActivity.userInfo.serverId);
		params.add("serverName", MainActivity.userInfo.serverName);
		params.add("callbackInfo", callbackInfo);
		
		SsjjEVDEVAN.getInstance().invoke(MainActivity.getInstance(), "getShareUrl", params, new SsjjFNListener() {
		    @Override
		   
		    public void onCallback(int code, String msg, SsjjFNParams outParams)
		    {
		    	if (code == 0)
				{      
		    		String url  = outParams.get("url");
		    		String qrdata  = outParams.get("qrdata");
		    	
		    		String fullurl = outParams.get("fullurl");
		    		String iconurl = outParams.get("iconurl");
		    		String title = outParams.get("title");
		    		String desc = outParams.get("desc");
		    		// qrdata holds Base64 image data, decoded to a Bitmap before saving.
		    		Bitmap codeBitmap = base64ToBitmap(qrdata);
		    		
		    		String  dir = Environment.getExternalStorageDirectory()+ "/fnshare/";
		    		UnityUtils.log(dir +"qrCode.jpg");
		    		PhoneTools.SaveBmpToSd( dir, codeBitmap,"qrCode.jpg");
		    		
		    		// The string ConstData.link builds from these fields and the saved QR path
		    		// goes to the game's getShareUrl handler on the default object.
		    		String par = ConstData.link(url, dir +"qrCode.jpg", fullurl, iconurl, title, desc);
		    		 UnityUtils.call("getShareUrl", par);
		    	}
		    	else
		    	{
		    		UnityUtils.log( msg);
				}
		    }
		});
	}
	
	// 将base64数据转换为bitmap
	public static Bitmap base64ToBitmap(String base64Data)
	{
	    // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
	    // returns null when the bytes are not a decodable image.
	    byte[] bytes =  Base64.decode(base64Data, Base64.DEFAULT);
	    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
	
	/**
	 * Defaults the icon box to a quarter of the QR code's width and height.
	 */
	public static Bitmap addQRCodeIcon(Bitmap qrCode, Bitmap icon)
	{
	    return addQRCodeIcon(qrCode, icon, 0.25f);
	}
	/**
	 * Returns qrCode itself, unchanged, when either bitmap is null or ratio lies outside (0, 1];
	 * otherwise it draws on a mutable ARGB_8888 copy, so the input bitmap is never altered.
	 */
	public static Bitmap addQRCodeIcon(Bitmap qrCode, Bitmap icon, float ratio)
	{
	    Bitmap bmp = qrCode;
	    
	    if ((qrCode != null) && (icon != null) && !(ratio <= 0) && !(ratio > 1))
	    {
	        bmp = qrCode.copy(Bitmap.Config.ARGB_8888, true);
	        Canvas canvas = new Canvas(bmp);
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        Rect src = new Rect();
	        Rect dst = new Rect();
	        int qrWidth = bmp.getWidth();
	        int qrHeight = bmp.getHeight();
	        // The icon goes into a centered box. For a 400x400 code at ratio 0.25 the box is
	        // 100x100, with left and top at (400-100)/2 = 150 and right and bottom at 250.
	        int iconWidth = (int)(qrWidth * ratio);
	        int iconHeight = (int)(qrHeight * ratio);
	        // src spans the whole icon, so the full icon is stretched into dst even when the
	        // aspect ratios differ.
	        src.left = 0;
	        src.right = icon.getWidth();
	        src.top = 0;
	        src.bottom = icon.getHeight();
	        dst.left = (qrWidth - iconWidth) / 2;
	        dst.right = dst.left + iconWidth;
	        dst.top = (qrHeight - iconHeight) / 2;
	        dst.bottom = dst.top + iconHeight;
	        canvas.drawBitmap(icon, src, dst, paint);
	        canvas.save();
	        canvas.restore();
	    }
	    
	    return bmp;
	}
	/**
	 * Called from the constructor; release() tears down the same singleton.
	 */
	public void init()
	{
		FNShare.getInstance().init(MainActivity.getInstance());
	}
	/**
	 * Logs the supported target ids with a colon after each, so ["a","b"] logs "a:b:", then
	 * returns the SDK's list.
	 */
	public List<String> surportList()
	{
	 List<String> list = FNShare.getInstance().getSurportList();
	 String temp = "";
	 for(int i=0;i<list.size();i++)
	 {
		 temp+=list.get(i)+":";
	 }
	 UnityUtils.log(temp);
	 return list;
	}
	
	public FNShareItem shareLink(String par)
	{
		 // Expects title___desc___link___thumbPath. Limit -1 keeps an empty final thumbPath, and
		 // fewer than four segments throws ArrayIndexOutOfBoundsException.
		 String[] words = par.split("___",-1);
		String title = words[0] ;
		String desc = words[1] ;
		String link = words[2] ;
		String thumbPath = words[3] ; 
		return FNShareFactory.createLink(title, desc, link, thumbPath);
	}
	public FNShareItem shareLink(String title,String desc,String link,String thumbPath)
	{
		return FNShareFactory.createLink(title, desc, link, thumbPath);
	}
	
	/**
	 * Wraps the image file path as a share item via FNShareFactory.createImage.
	 */
	public FNShareItem shareImg(String par)
	{
		FNShareItem shareItem = FNShareFactory.createImage(par);
		if ( "qq_zone".equalsIgnoreCase(shareTo))
			{
			}
		return shareItem ;
	}
	public void shareDirect(String par)
	{
		FNShare.getInstance().share(MainActivity.getInstance(),  shareTo, shareLink(par), shareListener);
	}
	
	/**
	 * Shows every supported target in the SDK chooser and reports only final outcomes, through
	 * shareListener.
	 */
	public void shareWithChooser(FNShareItem shareItem)
	{
		List<String> shareToList = FNShare.getInstance().getSurportList();
		FNShare.getInstance().share(MainActivity.getInstance(),  shareToList, shareItem, shareListener);
	}
	/**
	 * Same chooser as shareWithChooser, but dialog events also go to shareDialogListener; this
	 * overload first builds a link item from the par string.
	 */
	public void shareWithChooserListener(String par)
	{
		List<String> shareToList = FNShare.getInstance().getSurportList();
		FNShare.getInstance().share(MainActivity.getInstance(), shareToList, shareLink(par),shareDialogListener, shareListener);
	}
	
	public void shareWithChooserListener(FNShareItem shareItem)
	{
		List<String> shareToList = FNShare.getInstance().getSurportList();
		FNShare.getInstance().share(MainActivity.getInstance(), shareToList, shareItem,shareDialogListener, shareListener);
	}
	
	public void release()
	{
		// Releases the FNShare singleton for the MainActivity instance.
		FNShare.getInstance().release(MainActivity.getInstance());
	}
}
