/*
 * Single shared network hub for the chat APIs. initialize creates the Volley queue and registers
 * every API class. newRequest builds each request with the common identity fields, timestamp and
 * signature. fetch and upload then send the request's fields as a query string and report the
 * result through the two listeners. A success passes the body as data; an error passes
 * CODE_FAILED. Both listeners log the elapsed time. Every API reaches this instance through
 * getHost(), so initialize must run before the first call, or volleyQueue is still null when a
 * request is added.
 */
package com.lanvelor.evdevan.chat.net;

import android.content.Context;

import com.lanvelor.evdevan.chat.core.ChatSession;
import com.lanvelor.evdevan.chat.core.Initializer;
import com.lanvelor.evdevan.chat.msg.ModuleManager;
import com.lanvelor.evdevan.chat.net.entity.BaseRequest;
import com.lanvelor.evdevan.chat.friend.ApiBase;
import com.lanvelor.evdevan.chat.friend.BlackListApi;
import com.lanvelor.evdevan.chat.friend.ChannelHeadApi;
import com.lanvelor.evdevan.chat.friend.ChannelInfoApi;
import com.lanvelor.evdevan.chat.friend.EnemyListApi;
import com.lanvelor.evdevan.chat.friend.FansListApi;
import com.lanvelor.evdevan.chat.friend.FileUploadApi;
import com.lanvelor.evdevan.chat.friend.FollowListApi;
import com.lanvelor.evdevan.chat.friend.FriendListApi;
import com.lanvelor.evdevan.chat.friend.FriendSearchApi;
import com.lanvelor.evdevan.chat.friend.GroupUserListApi;
import com.lanvelor.evdevan.chat.friend.ImageDeleteApi;
import com.lanvelor.evdevan.chat.friend.ImageReportApi;
import com.lanvelor.evdevan.chat.friend.ImageUploadApi;
import com.lanvelor.evdevan.chat.friend.IpsApi;
import com.lanvelor.evdevan.chat.friend.NearbyPeopleApi;
import com.lanvelor.evdevan.chat.friend.OfflineChannelChatApi;
import com.lanvelor.evdevan.chat.friend.OfflineChatApi;
import com.lanvelor.evdevan.chat.friend.OfflineListApi;
import com.lanvelor.evdevan.chat.friend.OfflineQunChatApi;
import com.lanvelor.evdevan.chat.friend.PeopleRadarApi;
import com.lanvelor.evdevan.chat.friend.RecommendListApi;
import com.lanvelor.evdevan.chat.friend.RelationOperateApi;
import com.lanvelor.evdevan.chat.friend.ShakeListApi;
import com.lanvelor.evdevan.chat.friend.UserHomePageApi;
import com.lanvelor.evdevan.chat.friend.UserImageListApi;
import com.lanvelor.evdevan.chat.friend.UserInfoUpdateApi;
import com.lanvelor.evdevan.chat.core.util.Codec;
import com.lanvelor.evdevan.chat.core.log.Logger;
import com.lanvelor.evdevan.chat.sdk.FNCallback;
import com.lanvelor.evdevan.chat.sdk.FNChat;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class RequestManager
  extends ModuleManager<ApiBase>
  implements Initializer
{
  /**
   * Created eagerly at class load; the private constructor keeps it the only instance.
   */
  private static RequestManager instance = new RequestManager();
  /**
   * Stays null until initialize runs; fetch and upload both add to it.
   */
  private RequestQueue volleyQueue = null;
  
  public static RequestManager getHost()
  {
    return instance;
  }
  
  @Override
  public void initialize(Context context)
  {
    this.volleyQueue = Volley.newRequestQueue(context.getApplicationContext());
    getPath();
  }
  
  /**
   * Despite its name, this method builds the API registry. It calls clear() before the register
   * calls, and the API classes are registered in the order listed.
   */
  private void getPath()
  {
    clear();
    register(FriendListApi.class);
    register(GroupUserListApi.class);
    register(FansListApi.class);
    register(FollowListApi.class);
    register(BlackListApi.class);
    register(EnemyListApi.class);
    register(RelationOperateApi.class);
    register(IpsApi.class);
    register(UserHomePageApi.class);
    register(UserInfoUpdateApi.class);
    
    register(OfflineListApi.class);
    register(OfflineChatApi.class);
    register(OfflineQunChatApi.class);
    register(OfflineChannelChatApi.class);
    
    register(ImageUploadApi.class);
    register(ImageDeleteApi.class);
    register(UserImageListApi.class);
    register(ImageReportApi.class);
    
    register(RecommendListApi.class);
    register(PeopleRadarApi.class);
    register(NearbyPeopleApi.class);
    register(FriendSearchApi.class);
    register(ShakeListApi.class);
    register(ChannelInfoApi.class);
    register(ChannelHeadApi.class);
    register(FileUploadApi.class);
  }
  
  /**
   * Every ApiBase.post ends here as a GET, with all request fields in the query. The start time is
   * captured so the listeners can log how long the call took.
   */
  public void fetch(String url, BaseRequest request, FNCallback<String> callback)
  {
    String requestUrl = request.withQuery(url);
    long currentTimeMillis = System.currentTimeMillis();
    Logger.log("get " + requestUrl);
    // The listener pair decides the callback form: (CODE_SUCCEED, "", body) or (CODE_FAILED, error
    // message, null).
    StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl, new StringSuccessListener(this, currentTimeMillis, callback), new StringErrorListener(this, currentTimeMillis, callback));
    volleyQueue.add(stringRequest);
  }
  
  /** POSTs body (a file's bytes) to the url with the request's query. */
  public void upload(String url, BaseRequest request, final byte[] body, FNCallback<String> callback)
  {
    // Same query building and listeners as fetch, but the bytes travel as the POST body with an
    // octet-stream type.
    String requestUrl = request.withQuery(url);
    long currentTimeMillis = System.currentTimeMillis();
    Logger.log("post " + requestUrl);
    volleyQueue.add(new StringRequest(Request.Method.POST, requestUrl, new StringSuccessListener(this, currentTimeMillis, callback), new StringErrorListener(this, currentTimeMillis, callback)) {
      @Override
      public byte[] getBody()
      {
        return body;
      }

      @Override
      public String getBodyContentType()
      {
        return "application/octet-stream";
      }
    });
  }
  
  /**
   * Reflection needs a no-argument constructor on the request class; each shown request type has
   * one, explicit or default. After construction the common fields are filled from FNChat options,
   * the oauth info and the current ChatSession user.
   */
  public <T extends BaseRequest> T newRequest(Class<T> cls)
  {
    BaseRequest request = null;
    try {
      request = (cls.newInstance());
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    String gameKey = FNChat.getOption().gameKey;
    request.clientId = (FNChat.getOption().gameId);
    request.platformId = (FNChat.getOption().platformId);
    request.serverId = (FNChat.getOauthInfo().serverId);
    request.uid = (ChatSession.getUser().uuid);
    // The timestamp is whole seconds as a decimal string, so 12,345 ms becomes "12". It must be
    // set before the signature is computed, because it is part of the signed text.
    request.timestamp = (System.currentTimeMillis() / 1000L +"");
    // the signature covers the common parameters followed by the game key
    request.sign = Codec.sign(request.clientId + request.platformId + request.serverId + request.uid + request.timestamp + gameKey);
    return (T) request;
  }
  
  private RequestManager()
  {
  }
}
