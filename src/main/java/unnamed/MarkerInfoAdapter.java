/*
 * Supplies the map's marker info window from a single view, inflated from progress_layout in the
 * constructor and reused for every marker. getInfoWindow writes the marker title in white into
 * that view's l_text field, or clears the field when the marker has no title.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
  private final View infoView;
  public MarkerInfoAdapter(CListGMapView view){
	  this.infoView = view.getLayoutInflater().inflate(R.layout.progress_layout, null);
  }
  public final View getInfoWindow(Marker marker) {
    String markerTitle = marker.getTitle();
    TextView infoTextView = (TextView)this.infoView.findViewById(R.id.l_text);
    if (markerTitle != null) {
        SpannableString styledText = new SpannableString(markerTitle);
        styledText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, styledText.length(), 0);
        infoTextView.setText(styledText);
    } else  {
	    	infoTextView.setText("");
    }
    return this.infoView;
  }
  /**
   * Not reached in practice: getInfoWindow never returns null, and the map only asks for contents
   * when the window is null.
   */
  public final View getInfoContents(Marker marker) {
    return null;
  }
}
