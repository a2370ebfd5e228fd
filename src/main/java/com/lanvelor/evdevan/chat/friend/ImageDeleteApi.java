/*
 * Sends a delete request for one image id to the image-delete path, and hands the reply to a
 * PlainResponseCallback bound to this API.
 */
package com.lanvelor.evdevan.chat.friend;

import com.lanvelor.evdevan.chat.net.entity.BaseResponse;
import com.lanvelor.evdevan.chat.sdk.FNCallback;

public class ImageDeleteApi
  extends ApiBase
{
  public void deleteImage(String imgId, FNCallback<BaseResponse> callback)
  {
    ImageIdParams request = createRequest(ImageIdParams.class);
    request.imgId = (imgId);
    post(request, new PlainResponseCallback(this, callback));
  }
  
  protected String getPath()
  {
    return "/service/image/delete";
  }
}
