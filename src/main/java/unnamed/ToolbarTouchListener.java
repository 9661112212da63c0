/*
 * A touch listener for the HTML-mode toolbar. When the page enables the menu and the toolbar is
 * visible, a touch swaps the toolbar for the menu view and menu panel. It also focuses the touched
 * view on press and release, and returns false so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.zhui.client2720512.HtmlModeActivity;

final class ToolbarTouchListener implements OnTouchListener
{
	private HtmlModeHolder owner;
	
	ToolbarTouchListener(HtmlModeHolder holder)
	{
		super();
		owner = holder;
	}	

	public final boolean onTouch(View view, MotionEvent event)
	{		
		// The swap runs on any action, including MOVE. A tap in DragTouchListener reverses it.
		if (owner.host.activity.pageInfo.menuEnabled && HtmlModeActivity.getToolbarView(owner.host.activity).getVisibility() == View.VISIBLE) {
			HtmlModeActivity.getToolbarView(owner.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuView(owner.host.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getMenuPanel(owner.host.activity).setVisibility(View.VISIBLE);
		}
		switch(event.getAction()) 
		{		
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
		{
			if (!view.hasFocus()) {
				view.requestFocus();
			}
			break;
		}
		
		}
		return false;	
	}
}
