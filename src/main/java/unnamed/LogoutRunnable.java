package unnamed;

import cn.zhui.client2720512.OptionListActivity;

final class LogoutRunnable implements Runnable {
    final OptionLogoutDialogListener parent;

    LogoutRunnable(OptionLogoutDialogListener optionLogoutDialogListener) {
        this.parent = optionLogoutDialogListener;
    }

    public final void run() {
        try {
            OptionListActivity context = this.parent.parent.owner.activity;
            // The common parameters follow "?" directly.
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLogout." + ServerConfig.pageSuffix + "?" + ServerConfig.getCommonParams(context);
            // The outcome is read from the StatusInfo object only. The result is posted to the
            // activity handler so the UI work runs on the main thread; a failed request counts as
            // a refusal.
            ApiResponse apiResponse = new ApiResponse(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
            if (apiResponse.success) {
                this.parent.parent.owner.activity.handler.post(new LogoutSuccessRunnable(this));
            } else {
                this.parent.parent.owner.activity.handler.post(new LogoutFailureRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.parent.parent.owner.activity.handler.post(new LogoutFailureRunnable(this));
        }
    }
}
