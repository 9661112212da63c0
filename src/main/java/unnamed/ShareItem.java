/*
 * One entry of the share list: the icon resource and label the adapter shows, and the share type
 * sent with the request.
 */
package unnamed;

import cn.zhui.client2720512.ShareActivity;

public final class ShareItem {
    String label;
    Integer iconRes;
    int shareType;

    public ShareItem(ShareActivity activity, Integer iconRes, String label, int shareType) {
        this.iconRes = iconRes;
        this.label = label;
        this.shareType = shareType;
    }
}
