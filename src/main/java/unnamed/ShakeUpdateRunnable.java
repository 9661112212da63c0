/*
 * Fills the shake view's result area from its current feed item after ShakeLoadRunnable posts this
 * to the view's handler. The view's result type picks one of four layouts: 11 fills the card, 12
 * the message, 18 the product and 19 the banner. Each loads its images through the activity's
 * image loader and attaches a click listener that dispatches the item's first action. Afterwards
 * the result area is shown and the loading flag is cleared; with no feed item nothing happens and
 * the flag stays set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.CShakeView;

/**
 * 摇一摇结果展现执行体
 * 将摇一摇的结果信息组织为对应的界面呈现效果
 */
public final class ShakeUpdateRunnable implements Runnable
{
	/**
	 * Package-visible so the four click listeners can read the current feed item through it.
	 */
	final CShakeView	shakeView;

	public ShakeUpdateRunnable(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	@Override
	public final void run()
	{
	    if(CShakeView.getFeedItem(shakeView) != null)
	    {
	    	// Any other type skips the switch but still reveals the result area below.
	    	switch(CShakeView.getResultType(shakeView))
	    	{
	    	case 11:
	    		// The card image is requested and decoded at the view's image size in both
	    		// dimensions.
	    		CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AddressRepository.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getFeedItem(shakeView).detail.card.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getCardImage(shakeView), CShakeView.getActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
	    		CShakeView.getCardTitle(shakeView).setText(CShakeView.getFeedItem(shakeView).detail.card.title);
	    		// The description is the shake_card_intro string followed directly by the card
	    		// description, with no separator.
	    		CShakeView.getCardDescription(shakeView).setText((new StringBuilder(String.valueOf(CShakeView.getActivity(shakeView).getString(R.string.shake_card_intro)))).append(CShakeView.getFeedItem(shakeView).detail.card.description).toString());
	    		CShakeView.getCardLayout(shakeView).setOnClickListener(new ShakeCardClickListener(this));
	    		break;

	    	case 12:
	    		// The avatar uses its own 32f box from DensityUtil.dipToPx instead of the view's
	    		// image size, for both URL and loader.
	    		int avatarSize = DensityUtil.dipToPx(CShakeView.getActivity(this.shakeView), 32f);
	        	CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AddressRepository.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getFeedItem(this.shakeView).detail.message.avatarUrl, avatarSize, avatarSize), CShakeView.getMessageAvatar(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, avatarSize, avatarSize, null, 0);
	        	// The name gets a trailing colon, so "Shop" shows as "Shop:".
	        	CShakeView.getMessageName(this.shakeView).setText(new StringBuilder(String.valueOf(CShakeView.getFeedItem(this.shakeView).detail.message.name)).append(":").toString());
	        	CShakeView.getMessageContent(this.shakeView).setText(CShakeView.getFeedItem(this.shakeView).detail.message.content);
	        	// Only an empty URL hides the message image; otherwise it is made VISIBLE again,
	        	// because a previous result may have hidden it.
	        	if(!CShakeView.getFeedItem(this.shakeView).detail.message.imageUrl.equals(""))
	        	{
	        		CShakeView.getMessageImage(this.shakeView).setVisibility(View.VISIBLE);
	        		CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AddressRepository.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getFeedItem(this.shakeView).detail.message.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getMessageImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
	        	} else
	        	{
	        		CShakeView.getMessageImage(this.shakeView).setVisibility(View.GONE);
	        	}
	        	CShakeView.getMessageLayout(this.shakeView).setOnClickListener(new ShakeMessageClickListener(this));
	    		break;

	    	case 18:
	    		CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AddressRepository.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getFeedItem(shakeView).detail.product.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getProductImage(shakeView), CShakeView.getActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
	    		CShakeView.getProductTitle(shakeView).setText(CShakeView.getFeedItem(shakeView).detail.product.title);
	    	    // The badge image is set in both branches, so it never keeps the state of an
	    	    // earlier result.
	    	    if(CShakeView.getFeedItem(shakeView).detail.product.marked)
	    	    {
	    	    	CShakeView.getProductFlag(shakeView).setImageResource(R.drawable.person_badge_active);
	    	    } else
	    	    {
	    	    	CShakeView.getProductFlag(shakeView).setImageResource(R.drawable.person_badge_inactive);
	    	    }
	    	    CShakeView.getProductText(shakeView).setText(CShakeView.getFeedItem(shakeView).detail.product.text);
	    	    CShakeView.getProductSubText(shakeView).setText(CShakeView.getFeedItem(shakeView).detail.product.subText);
	    	    CShakeView.getProductLayout(shakeView).setOnClickListener(new ShakeProductClickListener(this));
	    		break;

	    	case 19:
	    		// The banner takes its image from detail.message.imageUrl, the same field the
	    		// message layout uses.
	    		CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), AddressRepository.buildImageUrl(CShakeView.getActivity(shakeView), CShakeView.getFeedItem(shakeView).detail.message.imageUrl, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView)), CShakeView.getBannerImage(shakeView), CShakeView.getActivity(shakeView).defaultImage, CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
	    		CShakeView.getBannerLayout(shakeView).setOnClickListener(new ShakeBannerClickListener(this));
	    		break;
	    	}
	    	
	    	// Shown for every non-null item, after the type-specific views are filled.
	    	CShakeView.getResultLayout(shakeView).setVisibility(View.VISIBLE);
	    	// Ends the loading state that ShakeLoadRunnable set before fetching.
	    	CShakeView.setLoading(shakeView, false);
	    }
	}
}
