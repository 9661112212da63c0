/*
 * Runs on the grid view's handler after LoadPageTask receives an unsuccessful response, passing
 * that response and the host activity to the view's showResponseMessage.
 */
package unnamed;

import cn.zhui.client2720512.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostLoadTask implements Runnable {
	private LoadPageTask outer;
	private ApiResponse response;
	private String message;
	/**
	 * message holds the response's own message text, captured by LoadPageTask.
	 */
	PostLoadTask(LoadPageTask outer,final ApiResponse response,final String message){
		this.outer=outer;
		this.response=response;
		this.message=message;
	}
	public final void run() {
	      //向用户提示
          this.outer.view.showResponseMessage( CListGridImgTxtView.getHostActivity(this.outer.view), response);
        
          ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
          HashMap<String, String> map = new HashMap<String, String>();
          map.put("text", message);
          list.add(map);
	}

}
