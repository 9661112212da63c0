/*
 * Binds comment entries into recycled list rows. Each row's child views are looked up once and
 * kept in a CommentViewHolder set as the row's tag, so later binds only reuse them. The row style
 * depends on the view's current action type: shop comments show a rating row, others a reply
 * button. Each bind also attaches new click listeners that carry that row's comment and position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.component.LayoutImageView;
import cn.zhui.client2720512.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter
extends OrderAdapterBase
{
  /**
   * The owning list view. Its action item picks the row style, and it is handed to each new
   * holder.
   */
  final WeShopCommentListView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The same list object the caller passed in, so items the caller adds appear after
   * notifyDataSetChanged.
   */
  ArrayList items;
  /**
   * Avatar edge in pixels, converted once from 40 dp. It is used both for the requested image size
   * and for the loaded image size.
   */
  private int avatarSize;
  
  public CommentListAdapter(WeShopCommentListView view, BaseActivity activity, AdapterHost host, ArrayList items)
  {
    super(activity, host, items);
    this.view = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = items;
    this.avatarSize = DensityUtil.dipToPx(activity, 40.0F);
  }
  
  @Override
  public final int getCount()
  {
    return this.items.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids shift on insertion: a comment inserted at index 0
    // moves every other id up by one.
    return position;
  }
  
  @Override
  public final View buildItemView(int position, View convertView, ViewGroup parent)
  {
    Comment comment = (Comment)this.items.get(position);
    // With a null comment or a null avatar URL nothing is bound, and the incoming convertView is
    // returned unchanged.
    if ((comment != null) && (comment.avatarUrl != null))
    {
      CommentViewHolder holder;
      // A view without a holder tag is not reused but replaced by a newly inflated row.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (CommentViewHolder)convertView.getTag();
      }
      else
      {
        convertView = this.inflater.inflate(R.layout.comment_list_item, null);
        holder = new CommentViewHolder(this.view);
        holder.avatar = ((ImageView)convertView.findViewById(R.id.dynamic_avatar));
        holder.nameView = ((TextView)convertView.findViewById(R.id.pay_option_label));
        holder.levelIcon = ((ImageView)convertView.findViewById(R.id.comment_level));
        holder.timeView = ((TextView)convertView.findViewById(R.id.comment_time));
        holder.contentView = ((TextView)convertView.findViewById(R.id.dynamic_time));
        holder.replyButton = ((ImageView)convertView.findViewById(R.id.comment_reply));
        holder.actionView = ((TextView)convertView.findViewById(R.id.comment_action));
        holder.images = ((LayoutImageView)convertView.findViewById(R.id.dynamic_tag_grid));
        holder.ratingText = ((TextView)convertView.findViewById(R.id.comment_rating));
        holder.ratingLayout = ((LinearLayout)convertView.findViewById(R.id.comment_rating_row));
        convertView.setTag(holder);
      }
      // shop comments show a rating row instead of the reply button
      if (WeShopCommentListView.getActionItem(this.view).type == ActionDispatcher.SHOP_COMMENTS)
      {
        holder.ratingLayout.setVisibility(View.VISIBLE);
        holder.replyButton.setVisibility(View.GONE);
        // The rating text is the label string, a space and the score, e.g. the label followed by "
        // 4" for a score of 4.
        holder.ratingText.setText(this.activity.getResources().getString(R.string.comment_rating_label) + " " + comment.score);
      }
      else
      {
        holder.replyButton.setVisibility(View.VISIBLE);
        holder.ratingLayout.setVisibility(View.GONE);
      }
      // A null or empty image list hides the image grid.
      if ((comment.images == null) || (comment.images.size() <= 0))
      {
        holder.images.setVisibility(View.GONE);
      }
      else
      {
        holder.images.setVisibility(View.VISIBLE);
        holder.images.setImageResource(this.activity, comment.images);
      }
      // An empty avatar URL hides the avatar view instead of loading the default image.
      if (!comment.avatarUrl.equals(""))
      {
        holder.avatar.setVisibility(View.VISIBLE);
        this.activity.imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        holder.avatar.setVisibility(View.GONE);
      }
      // Name, time and content follow the same rule: an empty string hides the view. Because rows
      // are recycled, this keeps a previous comment's text from showing.
      if (!comment.name.equals(""))
      {
        holder.nameView.setVisibility(View.VISIBLE);
        holder.nameView.setText(comment.name);
      }
      else
      {
        holder.nameView.setVisibility(View.GONE);
      }
      // Level 0 hides the icon and 1 shows the first-level icon. Any other value, for example 2 or
      // 5, shows the higher-level icon.
      if (comment.level != 0)
      {
        holder.levelIcon.setVisibility(View.VISIBLE);
        if (comment.level == 1) {
          holder.levelIcon.setImageResource(R.drawable.comment_level_1);
        } else {
          holder.levelIcon.setImageResource(R.drawable.comment_level_high);
        }
      }
      else
      {
        holder.levelIcon.setVisibility(View.GONE);
      }
      if (!comment.time.equals(""))
      {
        holder.timeView.setVisibility(View.VISIBLE);
        holder.timeView.setText(comment.time);
      }
      else
      {
        holder.timeView.setVisibility(View.GONE);
      }
      if (!comment.content.equals(""))
      {
        holder.contentView.setVisibility(View.VISIBLE);
        holder.contentView.setText(comment.content);
      }
      else
      {
        holder.contentView.setVisibility(View.GONE);
      }
      if (comment.showAction)
      {
        holder.actionView.setVisibility(View.VISIBLE);
        holder.actionView.setOnClickListener(new CommentActionListener(this, comment, position));
      }
      else
      {
        holder.actionView.setVisibility(View.GONE);
      }
      // Listeners are replaced on every bind, because a recycled row would otherwise still act on
      // the comment and position it was last bound to.
      holder.replyButton.setOnClickListener(new CommentVoteListener(this, comment, position));
      holder.ratingLayout.setOnClickListener(new CommentViewClickListener(this, comment, holder));
      holder.avatar.setOnClickListener(new CommentAvatarListener(this, comment));
    }
    return convertView;
  }
}
