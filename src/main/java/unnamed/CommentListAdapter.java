package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.component.LayoutImageView;
import cn.zhui.client2720512.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Adapter for comment rows. The view's action type decides whether rows show a rating or a reply
 * button.
 */
public final class CommentListAdapter
extends OrderAdapterBase
{
  final WeShopCommentListView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items;
  private int avatarSize;
  
  public CommentListAdapter(WeShopCommentListView paramWeShopCommentListView, BaseActivity paramBaseActivity, AdapterHost paramAdapterConfig, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramAdapterConfig, paramArrayList);
    this.view = paramWeShopCommentListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    // This is the same list the view appends to and inserts into, so notifyDataSetChanged shows
    // changes without a new adapter.
    this.items = paramArrayList;
    // The 40 dp avatar size is converted to pixels once and used for both sides of every avatar
    // request.
    this.avatarSize = DensityUtil.dipToPx(paramBaseActivity, 40.0F);
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    // Row ids are positions, so they shift when a comment is inserted at index 0.
    return paramInt;
  }
  
  @Override
  public final View buildItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Comment localComment = (Comment)this.items.get(paramInt);
    // Rows with a null comment or a null avatarUrl are not bound. The given view, possibly null,
    // is returned as it came.
    if ((localComment != null) && (localComment.avatarUrl != null))
    {
      CommentViewHolder localCommentViewHolder;
      // A recycled view is reused only if it carries a holder tag. Otherwise the row is inflated
      // and its views cached in a new holder.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localCommentViewHolder = (CommentViewHolder)paramView.getTag();
      }
      else
      {
        paramView = this.inflater.inflate(2130903168, null);
        localCommentViewHolder = new CommentViewHolder(this.view);
        localCommentViewHolder.avatar = ((ImageView)paramView.findViewById(2131296354));
        localCommentViewHolder.nameView = ((TextView)paramView.findViewById(2131296290));
        localCommentViewHolder.levelIcon = ((ImageView)paramView.findViewById(2131296808));
        localCommentViewHolder.timeView = ((TextView)paramView.findViewById(2131296355));
        localCommentViewHolder.contentView = ((TextView)paramView.findViewById(2131296289));
        localCommentViewHolder.replyButton = ((ImageView)paramView.findViewById(2131296455));
        localCommentViewHolder.actionView = ((TextView)paramView.findViewById(2131296809));
        localCommentViewHolder.images = ((LayoutImageView)paramView.findViewById(2131296294));
        localCommentViewHolder.ratingText = ((TextView)paramView.findViewById(2131296811));
        localCommentViewHolder.ratingLayout = ((LinearLayout)paramView.findViewById(2131296810));
        paramView.setTag(localCommentViewHolder);
      }
      // shop comments show a rating row instead of the reply button
      if (WeShopCommentListView.getActionItem(this.view).type == 222)
      {
        localCommentViewHolder.ratingLayout.setVisibility(0);
        localCommentViewHolder.replyButton.setVisibility(8);
        // The label, a space and the score: a score of 4 shows the label followed by " 4".
        localCommentViewHolder.ratingText.setText(this.activity.getResources().getString(2131165649) + " " + localComment.score);
      }
      else
      {
        localCommentViewHolder.replyButton.setVisibility(0);
        localCommentViewHolder.ratingLayout.setVisibility(8);
      }
      // A null or empty image list hides the image strip.
      if ((localComment.images == null) || (localComment.images.size() <= 0))
      {
        localCommentViewHolder.images.setVisibility(8);
      }
      else
      {
        localCommentViewHolder.images.setVisibility(0);
        localCommentViewHolder.images.setImageResource(this.activity, localComment.images);
      }
      // avatarUrl, name, time and content must be non-null here. An empty string hides the
      // matching view.
      if (!localComment.avatarUrl.equals(""))
      {
        localCommentViewHolder.avatar.setVisibility(0);
        this.activity.imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl(this.activity, localComment.avatarUrl, this.avatarSize, this.avatarSize), localCommentViewHolder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        localCommentViewHolder.avatar.setVisibility(8);
      }
      if (!localComment.name.equals(""))
      {
        localCommentViewHolder.nameView.setVisibility(0);
        localCommentViewHolder.nameView.setText(localComment.name);
      }
      else
      {
        localCommentViewHolder.nameView.setVisibility(8);
      }
      // Level 0 hides the icon, level 1 uses one image, and any other value uses the other.
      if (localComment.level != 0)
      {
        localCommentViewHolder.levelIcon.setVisibility(0);
        if (localComment.level == 1) {
          localCommentViewHolder.levelIcon.setImageResource(2130837725);
        } else {
          localCommentViewHolder.levelIcon.setImageResource(2130837670);
        }
      }
      else
      {
        localCommentViewHolder.levelIcon.setVisibility(8);
      }
      if (!localComment.time.equals(""))
      {
        localCommentViewHolder.timeView.setVisibility(0);
        localCommentViewHolder.timeView.setText(localComment.time);
      }
      else
      {
        localCommentViewHolder.timeView.setVisibility(8);
      }
      if (!localComment.content.equals(""))
      {
        localCommentViewHolder.contentView.setVisibility(0);
        localCommentViewHolder.contentView.setText(localComment.content);
      }
      else
      {
        localCommentViewHolder.contentView.setVisibility(8);
      }
      if (localComment.showAction)
      {
        localCommentViewHolder.actionView.setVisibility(0);
        localCommentViewHolder.actionView.setOnClickListener(new CommentActionListener(this, localComment, paramInt));
      }
      else
      {
        localCommentViewHolder.actionView.setVisibility(8);
      }
      // Listeners are rebuilt on every bind so they hold this row's comment and position, not
      // those of the row the view was recycled from.
      localCommentViewHolder.replyButton.setOnClickListener(new CommentVoteListener(this, localComment, paramInt));
      localCommentViewHolder.ratingLayout.setOnClickListener(new CommentViewClickListener(this, localComment, localCommentViewHolder));
      localCommentViewHolder.avatar.setOnClickListener(new CommentAvatarListener(this, localComment));
    }
    return paramView;
  }
}
