package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2720512.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

/**
 * Builds a WeChat webpage share and sends it through the app's wxApi. Always returns false,
 * whether or not sending worked.
 */
public final class WeChatShareTask extends AsyncTask
{
  private String imageUrl;
  private String linkUrl;
  private String description;
  private String title;
  private boolean toTimeline;

  public WeChatShareTask(String imageUrl, String linkUrl, String description, String title, boolean toTimeline)
  {
    this.imageUrl = imageUrl;
    this.linkUrl = linkUrl;
    this.description = description;
    this.title = title;
    this.toTimeline = toTimeline;
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = this.linkUrl;
      WXMediaMessage message = new WXMediaMessage(webpage);
      message.title = this.title;
      message.description = this.description;
      // A thumbnail is fetched only for a non-empty imageUrl. The download runs on this background
      // thread; an image that can't be fetched or decoded leaves the page shared without it.
      if ((this.imageUrl != null) && (!this.imageUrl.equals("")))
      {
        try (InputStream in = new URL(this.imageUrl).openStream())
        {
          Bitmap bitmap = BitmapFactory.decodeStream(in);
          // Scaled to a fixed 100x100, so the aspect ratio is not kept. An image of that size is
          // returned as it is, and is then not recycled here.
          Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
          if (thumb != bitmap)
            bitmap.recycle();
          message.thumbData = DensityUtil.bitmapToBytes(thumb, true);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      String transaction;
      if ("webpage" == null)
        transaction = String.valueOf(System.currentTimeMillis());
      else
        transaction = "webpage" + System.currentTimeMillis();
      // The transaction is "webpage" plus the current milliseconds, e.g. webpage1700000000000.
      req.transaction = transaction;
      req.message = message;
      int scene = 0;
      if (this.toTimeline)
        scene = 1;
      
      // Scene 1 posts to the timeline; 0 sends to a chat session.
      req.scene = scene;
      MyApplication.wxApi.sendReq(req);
    }
    catch (Exception e)
    {
      // Any other failure is swallowed, and nothing is sent.
      e.printStackTrace();
    }
    
    return Boolean.valueOf(false);
  }
}
