/*
 * Fills the person detail page from loaded data. The header holds an avatar, texts, a badge, three
 * stat panels and two buttons, followed by a list with an optional more button. Each optional part
 * is shown when its data is present and set to GONE when absent, so binding again never leaves old
 * content visible. Click listeners are created here with the item they act on. A null data object
 * leaves the page untouched.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.PersonDetailPageView;

public final class PersonDetailBinder
implements Runnable
{
  private PersonDetailPageView view;
  private PersonDetailData data;
  /**
   * Used for dp conversion, image URLs and the list adapter; the image loader itself comes from
   * the view's activity.
   */
  final BaseActivity activity;
  
  public PersonDetailBinder(PersonDetailPageView view, PersonDetailData data, BaseActivity activity)
  {
    this.view = view;
    this.data = data;
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    if (this.data != null)
    {
      PersonInfo info = this.data.header.info;
      // Without header info the whole header is hidden, buttons included, but the list below is
      // still bound.
      if (info != null)
      {
        // Hidden fields are GONE, so they take no layout space.
        PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.VISIBLE);
        if (info != null)
        {
          // An empty avatar URL hides the avatar view rather than showing the default image.
          if (!info.avatarUrl.equals(""))
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
            // The avatar edge is 64 dp converted to pixels. It is used both in the image URL and
            // as the loaded size.
            int avatarSize = DensityUtil.dipToPx(this.activity, 64.0F);
            PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl(this.activity, info.avatarUrl, avatarSize, avatarSize), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).defaultImage, avatarSize, avatarSize, null, 0);
          }
          else
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
          }
          if (!info.name.equals(""))
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getNameView(this.view).setText(info.name);
          }
          else
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
          }
          // The badge is never hidden; only its background switches between active and inactive.
          if (info.badgeActive)
          {
            PersonDetailPageView.getBadgeView(this.view).setBackgroundResource(R.drawable.person_badge_active);
          }
          else
          {
            PersonDetailPageView.getBadgeView(this.view).setBackgroundResource(R.drawable.person_badge_inactive);
          }
          if (!info.description.equals(""))
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getDescriptionView(this.view).setText(info.description);
          }
          else
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.GONE);
          }
          if (!info.signature.equals(""))
          {
            PersonDetailPageView.getSignatureView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getSignatureView(this.view).setText(info.signature);
          }
          else
          {
            PersonDetailPageView.getSignatureView(this.view).setVisibility(View.GONE);
          }
          // the three stat panels share the screen width
          PersonDetailPageView.getLeftStatPanel(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          PersonDetailPageView.getMiddleStatPanel(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          PersonDetailPageView.getRightStatPanel(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          // Each count is joined to an empty string so setText receives text, since
          // TextView.setText with an int treats the value as a string resource id.
          PersonDetailPageView.getLeftStatCount(this.view).setText("" + info.leftStat.count);
          PersonDetailPageView.getLeftStatLabel(this.view).setText(info.leftStat.label);
          PersonDetailPageView.getMiddleStatCount(this.view).setText("" + info.middleStat.count);
          PersonDetailPageView.getMiddleStatLabel(this.view).setText(info.middleStat.label);
          PersonDetailPageView.getRightStatCount(this.view).setText("" + info.rightStat.count);
          PersonDetailPageView.getRightStatLabel(this.view).setText(info.rightStat.label);
          // The left, middle and right panels each get their own listener type, and each listener
          // holds this header info.
          PersonDetailPageView.getLeftStatPanel(this.view).setOnClickListener(new PersonDetailCardListener(this, info));
          PersonDetailPageView.getMiddleStatPanel(this.view).setOnClickListener(new PersonDetailStatListener(this, info));
          PersonDetailPageView.getRightStatPanel(this.view).setOnClickListener(new PersonDetailRankListener(this, info));
        }
        // A present primary button is always shown with its text. Active selects a different
        // background and white text.
        PersonButton primaryButton = this.data.header.primaryButton;
        if (primaryButton != null)
        {
          PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
          PersonDetailPageView.getPrimaryButton(this.view).setText(primaryButton.text);
          if (primaryButton.active)
          {
            PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.person_button_active);
            PersonDetailPageView.getPrimaryButton(this.view).setTextColor(Color.WHITE);
          }
          else
          {
            PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.person_button_inactive);
            PersonDetailPageView.getPrimaryButton(this.view).setTextColor(this.view.getResources().getColor(R.color.person_button_text));
          }
          PersonDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PersonDetailActionListener(this, primaryButton));
        }
        else
        {
          PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
        }
        PersonButton secondaryButton = this.data.header.secondaryButton;
        if (secondaryButton != null)
        {
          PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
          // An inactive secondary button is only disabled; its text and click listener stay as
          // they were last set.
          if (secondaryButton.active)
          {
            PersonDetailPageView.getSecondaryButton(this.view).setEnabled(true);
            PersonDetailPageView.getSecondaryButton(this.view).setText(secondaryButton.text);
            PersonDetailPageView.getSecondaryButton(this.view).setOnClickListener(new PersonDetailFollowListener(this, secondaryButton));
          }
          else
          {
            PersonDetailPageView.getSecondaryButton(this.view).setEnabled(false);
          }
        }
        else
        {
          PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.GONE);
        }
      }
      else
      {
        PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.GONE);
      }
      PersonListData list = this.data.list;
      if (list != null)
      {
        PersonDetailPageView.getListView(this.view).setVisibility(View.VISIBLE);
        // A new adapter over the list's items is built on every bind.
        PersonDetailAdapter adapter = new PersonDetailAdapter(this.view, this.activity, list.items);
        PersonDetailPageView.getListView(this.view).setAdapter(adapter);
        // The more button appears only when the list has a more action, and its listener receives
        // the whole list data.
        if (list.moreAction != null)
        {
          PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);
          PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new PersonDetailMessageListener(this, list));
        }
        else
        {
          PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
        }
      }
      else
      {
        // Without list data, both the list and the more button are hidden.
        PersonDetailPageView.getListView(this.view).setVisibility(View.GONE);
        PersonDetailPageView.getMoreButton(this.view).setVisibility(View.GONE);
      }
    }
  }
}
