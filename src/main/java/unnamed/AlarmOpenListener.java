/*
 * Dialog button handler that opens the main activity with the alarm's identifiers and content,
 * then closes the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2720512.AlarmAlert;
import cn.zhui.client2720512.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
    private final AlarmData alarmData;
    private final AlarmAlert alert;

    public AlarmOpenListener(AlarmAlert alert, AlarmData alarmData) {
        this.alert = alert;
        this.alarmData = alarmData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.alert, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each AlarmData value goes under a fixed key, and the receiving activity must read it by
        // the same name and type (NewLastID is a long, NewContent a string, the rest ints).
        Bundle bundle = new Bundle();
        bundle.putInt("SCID", this.alarmData.scid);
        bundle.putInt("SoftID", this.alarmData.softId);
        bundle.putLong("NewLastID", this.alarmData.newLastId);
        bundle.putString("NewContent", this.alarmData.newContent);
        bundle.putInt("ZhuiType", this.alarmData.zhuiType);
        bundle.putInt("ZhuiID", this.alarmData.zhuiId);
        intent.putExtras(bundle);
        this.alert.startActivity(intent);
        // The alert is finished after the start call, so it is not left behind the opened screen.
        this.alert.finish();
    }
}
