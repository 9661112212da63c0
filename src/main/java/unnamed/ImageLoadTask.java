/*
 * Loads one bitmap on a background thread for a RoundImageView. Depending on the load mode, it
 * downloads into a private cache file, reads a local file path, or takes a media-store thumbnail.
 * The execute parameters are, in order, context, url, extra, width, height and mode. On
 * completion, a found bitmap goes into ImageCache's shared map (except in mode 4), and queued
 * pending loads are started. The view gets the result only if ImageCache still maps it to this
 * task. A null result falls back to the default picture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.RoundImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

public final class ImageLoadTask extends AsyncTask {
	/**
	 * Held weakly, so a load in progress does not keep a discarded view reachable.
	 */
	private final WeakReference viewRef;
	/**
	 * Set in decodeBitmap and read in onPostExecute as the cache key; in mode 1 it holds the
	 * rewritten URL.
	 */
	String imageUrl;
	/**
	 * Taken from params[5] and then adjusted in decodeBitmap; mode 4 results are not put into the
	 * cache.
	 */
	private int loadMode;
	private ImageCache imageCache;

	@Override
	protected final Object doInBackground(Object[] params) {
		return decodeBitmap(params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;

		// A cancelled task's result is dropped and handled like a failed load, so the default
		// picture is used.
		if (isCancelled())
			bitmap = null;

		if (bitmap != null) {
			// add bitmap to cache
			if (this.loadMode != 4) {
				// The map is shared with other code, so the write takes its lock.
				synchronized (imageCache.cache) {
					imageCache.cache.put(imageUrl, bitmap);
				}
			}

			// start any pending image loads
			int pendingAmount = imageCache.pending.size();
			int c = 0;
			// Each load not yet started is executed and removed, which shifts the list, so c stays
			// put; a running or finished task is skipped by advancing c. Example: [A new, B
			// running, C new] runs A, giving [B, C]; it skips B (c=1), then runs C, giving [B],
			// and stops. B stays queued.
			while (c < pendingAmount) {
				PendingImageLoad load = (PendingImageLoad) imageCache.pending
						.get(c);
				try {
					if ((load.task.getStatus() != AsyncTask.Status.RUNNING)
							&& (load.task.getStatus() != AsyncTask.Status.FINISHED)) {
						
						load.task.execute(
								load.context, load.url, load.extra,
								Integer.valueOf(load.width),
								Integer.valueOf(load.height),
								Integer.valueOf(load.loadMode));
						
						imageCache.pending.remove(c);
						pendingAmount = imageCache.pending.size();
					} else {
						c++;
					}
				} catch (RejectedExecutionException ex) {
					ex.printStackTrace();
					break;
				} catch (IllegalStateException ex) {
					ex.printStackTrace();
					break;
				} catch (Exception ex) {
					ex.printStackTrace();
					break;
				}
				
			}
		} else {
			// no bitmap was loaded, so show the default picture instead
			AddressRepository.log("ImageDownload ERROR", "bitmap = null");
			AddressRepository.log("ImageDownload ERROR", "bitmapURL =" + imageUrl);
			
			try {
				// The fallback comes from app resources; if that runs out of memory, bitmap stays
				// null and the view is given null.
				bitmap = ((BitmapDrawable)imageCache.context.getResources().getDrawable(R.drawable.image_default)).getBitmap();
			} catch (OutOfMemoryError ex) {
			}
		}

		if (null != this.viewRef) {
			final RoundImageView imageView = (RoundImageView) viewRef.get();
			final ImageLoadTask loadTask = ImageCache.getLoadTask(imageView);

			// A view reused for a newer load maps to that newer task, so this stale result is not
			// shown.
			if (this == loadTask) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
	
	public ImageLoadTask(ImageCache imageCache, final RoundImageView imageView) {
		this.imageCache = imageCache;
		this.viewRef = new WeakReference(imageView);
	}

	private Bitmap decodeBitmap(Object... params) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = false;
		// RGB_565 takes two bytes a pixel instead of four. These same options also serve the
		// bounds pass in the thumbnail branch.
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		// Parse Parameters
		Context context = (Context) params[0];
		
		// Stored in the field, not a local, so onPostExecute can key the cache on it.
		imageUrl = (String) params[1];
		
		String extra = (String) params[2];
		
		int width;
		if (params.length > 2) {
			width = (Integer) params[3];
		}
		
		int height;
		if (params.length > 3) {
			height = (Integer) params[4];
		}
		
		// After the adjustment below, 1 rewrites the URL and then downloads a thumbnail, 2
		// downloads and decodes at full size, 3 and other unlisted values download a thumbnail, 4
		// and 5 read a media-store thumbnail, and 6 decodes a local path.
		loadMode = (Integer) params[5];
		
		// Example: a URL without this host string in mode 1 or 3 becomes mode 2 and is decoded at
		// full size; modes 4 and up are kept.
		if (imageUrl.indexOf("img.imagehost.example") < 0) {
			//如果不是从图片服务器下载的图片，都默认为应该下载并缓存起来的图片
			if (loadMode < 4) {
				loadMode = 2;
			}
		}
		
		Bitmap bitmap = null;
		
		// An empty URL skips all loading, and null is returned.
		if (!imageUrl.equals("")) {
			if (loadMode == 1) {
				imageUrl = AddressRepository.parseUrl(context, imageUrl, extra);
			}
			
			try {
				// Download bitmap from web
				String UrlMD5FileName = "";
				switch (loadMode) {
					//mode为2的时候从文件中读取 为3的时候从文件中读取、绘制缩略图
					default:
						// Each open in MODE_PRIVATE replaces the file's earlier contents, so a new
						// load of the same URL rewrites its cache file.
						UrlMD5FileName = "ZHUI_ICONCACHE_" + DensityUtil.md5(imageUrl);
						FileOutputStream fileOutput = null;
						
						if (context == null) {
							AddressRepository.log("ImageDownload ERROR", "UrlMD5FileName = " + UrlMD5FileName);
							AddressRepository.log("ImageDownload ERROR", "context = null");
						}
						
						fileOutput = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);

						boolean isSuccess = false;
						int i = 0;
						// At most four attempts in total, one plus three retries, each writing into
						// the file opened afresh.
						//下载失败时最多重试三次，仍然失败则删除下载的文件
						try {
							HttpClient.download(context, imageUrl, fileOutput);
							isSuccess = true;
						} catch (Exception ex) {
							//继续尝试下载
							while ((i < 3) && (isSuccess == false)) {
								try {
									AddressRepository.log("ImageDownload ERROR", "retry");
									AddressRepository.log("ImageDownload ERROR", "retry imageUrl = " + imageUrl);
									
									fileOutput.close();
									fileOutput = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
									HttpClient.download(context, imageUrl, fileOutput);
									
									isSuccess = true;
									
									break;
								} catch (Exception ex1) {
								}
								
								i += 1;
							}
						}
						
						
						// After every attempt fails, the file is deleted; the decode below then
						// finds no file and yields null.
						if (!isSuccess) {
							context.deleteFile(UrlMD5FileName);
							
							fileOutput.close();
						}
						
						String fileDir;
						switch (loadMode) {
							case 2:
								fileDir = context.getFileStreamPath(UrlMD5FileName).getAbsolutePath();
								
								// Mode 2 decodes the whole file at its stored size.
								return BitmapFactory.decodeFile(fileDir, options);
								
							default:
								//解码为大图缩略
								options.inJustDecodeBounds = true;

								fileDir = context.getFileStreamPath(UrlMD5FileName).getAbsolutePath();
								// With inJustDecodeBounds set, this returns null and only fills
								// outWidth and outHeight.
								bitmap=BitmapFactory.decodeFile(fileDir,options);
								
								int VIRTUAL_THUMBNAIL = 200;
								// The larger ratio wins. Example: 1000x600 gives 5 and 3, so
								// inSampleSize 5 decodes about 200x120. An image under 200 pixels
								// each way gives 0, which the decoder treats as 1.
								int scaleWidth = options.outWidth/VIRTUAL_THUMBNAIL;
								int scaleHeight = options.outHeight/VIRTUAL_THUMBNAIL;
								//以比例大的为主，这样可保证所得图片的宽和高都不超过想要的大小太多
								options.inSampleSize=scaleWidth>scaleHeight?scaleWidth:scaleHeight;
								options.inJustDecodeBounds = false;
								
								try{
									return BitmapFactory.decodeFile(fileDir,options);
								}catch(OutOfMemoryError err){
									
								}
							}
						
						// Reached only when the thumbnail decode runs out of memory; bitmap still
						// holds the null from the bounds pass.
						return bitmap;
					case 6:
						// Mode 6 takes the URL as a local file path and decodes it without the
						// shared options.
						return BitmapFactory.decodeFile(imageUrl);
					case 4:
					case 5:
						// Modes 4 and 5 read the URL as a numeric media-store id. A non-number
						// throws, is logged below, and null is returned.
						long videoId = Long.parseLong(imageUrl);
						return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), videoId, MediaStore.Images.Thumbnails.MINI_KIND, options);
				}
			} catch (OutOfMemoryError err) {
				// Running out of memory anywhere while loading returns null, and onPostExecute
				// then falls back to the default picture.
				return null;
			} catch (Exception ex) {
				AddressRepository.log("ImageDownload ERROR", "imageUrl = " + imageUrl);
				ex.printStackTrace();
			}
		}
		
		return bitmap;
	}
}
