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

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      WXWebpageObject localWXWebpageObject = new WXWebpageObject();
      localWXWebpageObject.webpageUrl = this.linkUrl;
      WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
      localWXMediaMessage.title = this.title;
      localWXMediaMessage.description = this.description;
      // A thumbnail is fetched only for a non-empty imageUrl. The download runs on this background
      // thread; an image that can't be fetched or decoded leaves the page shared without it.
      if ((this.imageUrl != null) && (!this.imageUrl.equals("")))
      {
        try (InputStream localInputStream = new URL(this.imageUrl).openStream())
        {
          Bitmap localBitmap1 = BitmapFactory.decodeStream(localInputStream);
          // Scaled to a fixed 100x100, so the aspect ratio is not kept. An image of that size is
          // returned as it is, and is then not recycled here.
          Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, 100, 100, true);
          if (localBitmap2 != localBitmap1)
            localBitmap1.recycle();
          localWXMediaMessage.thumbData = DensityUtil.bitmapToBytes(localBitmap2, true);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
      SendMessageToWX.Req localReq = new SendMessageToWX.Req();
      String str;
      if ("webpage" == null)
        str = String.valueOf(System.currentTimeMillis());
      else
        str = "webpage" + System.currentTimeMillis();
      // The transaction is "webpage" plus the current milliseconds, e.g. webpage1700000000000.
      localReq.transaction = str;
      localReq.message = localWXMediaMessage;
      boolean bool = this.toTimeline;
      int i = 0;
      if (bool)
        i = 1;
      
      // Scene 1 posts to the timeline; 0 sends to a chat session.
      localReq.scene = i;
      MyApplication.wxApi.sendReq(localReq);
    }
    catch (Exception localException)
    {
      // Any other failure is swallowed, and nothing is sent.
      localException.printStackTrace();
    }
    
    return Boolean.valueOf(false);
  }
}
