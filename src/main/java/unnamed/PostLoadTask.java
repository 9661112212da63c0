package unnamed;

import cn.zhui.client2720512.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs on the view's handler to show the message of an unsuccessful response to the user.
 */
final class PostLoadTask implements Runnable {
	private LoadPageTask outer;
	private ApiResponse item;
	private String text;
	PostLoadTask(LoadPageTask outer,final ApiResponse localApiResponse,final String str){
		this.outer=outer;
		this.item=localApiResponse;
		this.text=str;
	}
	/**
	 * Uses the view's own message routine, with the host activity as context and the whole
	 * response.
	 */
	public final void run() {
	      //向用户提示
          this.outer.view.showResponseMessage( CListGridImgTxtView.getHostActivity(this.outer.view), item);
        
          ArrayList<HashMap<String, String>> localArrayList = new ArrayList<HashMap<String, String>>();
          HashMap<String, String> localHashMap = new HashMap<String, String>();
          localHashMap.put("text", text);
          localArrayList.add(localHashMap);
	}

}
