package unnamed;

import android.view.View;

import cn.zhui.client2720512.view.CListGMapView;

/**
 * Closes the map screen.
 */
public final class FinishClickListener2 implements View.OnClickListener {
	private CListGMapView view;
	public FinishClickListener2(CListGMapView p){
		this.view = p;
	}
	public final void onClick(View paramView) {
      this.view.finish();
    }
}
