/*
 * Passes the result of the chooser that InnerChromeClient starts with request code 1 to the
 * pending upload callback. A cancelled pick or missing data delivers null. The callback is then
 * cleared so the single-argument chooser can start again.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2720512.view.InnerWebView;

public final class InnerActivityResultListener implements ActivityResultCallback {
	private InnerWebView view;

	public InnerActivityResultListener(InnerWebView innerWebView) {
		this.view = innerWebView;
	}

	// 上传文件处理结果返回
	@Override
	@TargetApi(7)
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (view.mUploadMessage != null) {
				Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
				view.mUploadMessage.onReceiveValue(result);
				view.mUploadMessage = null;
			}
		}
	}
}
