/*
 * Lets the user drag a view up and down on the HTML-mode screen while the menu view follows at the
 * same height. A touch that did not move counts as a tap, which brings back the toolbar and hides
 * the menu. The drag state (last raw Y, moved flag, dragging flag) lives in the HtmlModeActivity
 * reached through the holder, through its static accessors. A DOWN must set that state before MOVE
 * and UP read it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.zhui.client2720512.HtmlModeActivity;

final class DragTouchListener implements OnTouchListener
{
	private HtmlModeHolder owner;
	
	DragTouchListener(HtmlModeHolder holder)
	{
		super();
		owner = holder;
	}	
	
	public final boolean onTouch(View view, MotionEvent event)
	{		
		switch(event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN: 
		{		
			HtmlModeActivity.setLastTouchY(owner.host.activity, (int)event.getRawY());
			HtmlModeActivity.setMoved(owner.host.activity, false);
			HtmlModeActivity.setDragging(owner.host.activity, true);
			break;
        } 
		
		case MotionEvent.ACTION_MOVE: 
		{
			int offset = (int)event.getRawY();
			// The delta is measured from the last stored raw Y, so each move shifts the view by
			// the distance since the last applied step. For example, a last Y of 300 and a new Y
			// of 312 give a delta of 12.
			int delta = offset - HtmlModeActivity.getLastTouchY(owner.host.activity);
        	int menuLeft = HtmlModeActivity.getMenuView(owner.host.activity).getLeft();
        	int imageLeft = view.getLeft();
            int imageTop = delta + view.getTop();
            int menuRight = HtmlModeActivity.getMenuView(owner.host.activity).getRight();
            int imageRight = view.getRight();
            int imageBottom = delta + view.getBottom();
            
            // Only follow the finger once it moved more than a few pixels
            if (HtmlModeActivity.isDragging(owner.host.activity) && (Math.abs(imageTop - view.getTop()) > 5 || Math.abs(imageBottom - view.getBottom()) > 5)) 
            {
            	// Clamps at the top: a negative top is pinned to 0 and the bottom is set to keep
            	// the view's height.
            	if (imageTop < 0) {
            		imageTop = 0;	            	
            		imageBottom = 0 + view.getHeight();
            	}	            
            	// Clamps at the activity's drag limit while keeping the height; this check runs
            	// last, so it wins if both clamps apply. For example, with a limit of 800, a
            	// height of 100 and a proposed bottom of 830, the view goes to 700..800.
            	if (imageBottom > HtmlModeActivity.getDragLimit(owner.host.activity)) {
            		imageBottom = HtmlModeActivity.getDragLimit(owner.host.activity);
            		imageTop = imageBottom - view.getHeight();
            	}	            		
            	
            	view.layout(imageLeft, imageTop, imageRight, imageBottom);
            	// The menu keeps its own left and right edges but takes the dragged view's top and
            	// bottom, so the two stay aligned.
            	HtmlModeActivity.getMenuView(owner.host.activity).layout(menuLeft, imageTop, menuRight, imageBottom);          		
            	// Last Y is only stored when a move is applied, so small moves under the threshold
            	// add up until they pass 5 pixels.
            	HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
            	HtmlModeActivity.setMoved(owner.host.activity, true);
            }
            break;
        } 
		
		case MotionEvent.ACTION_UP:
		{   
			// A tap is an UP with no applied move, and it only acts when the toolbar is hidden.
			if (!HtmlModeActivity.isMoved(owner.host.activity) && HtmlModeActivity.getToolbarView(owner.host.activity).getVisibility() != View.VISIBLE) {
				HtmlModeActivity.getToolbarView(owner.host.activity).setVisibility(View.VISIBLE);
				HtmlModeActivity.getMenuView(owner.host.activity).setVisibility(View.GONE);
				HtmlModeActivity.getMenuPanel(owner.host.activity).setVisibility(View.GONE);
			}
			HtmlModeActivity.setDragging(owner.host.activity, false);
			break;
        }
		
		}
        // Returning false leaves the event to the view's own touch handling.
        return false;
	}
}
