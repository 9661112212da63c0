package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2720512.BaseActivity;
import cn.zhui.client2720512.R;
import cn.zhui.client2720512.view.PersonDetailPageView;

/**
 * Binds loaded person detail data to the header, the two buttons and the list. Null data leaves
 * every view untouched.
 */
public final class PersonDetailBinder
implements Runnable
{
  private PersonDetailPageView view;
  private PersonDetailData data;
  final BaseActivity activity;
  
  public PersonDetailBinder(PersonDetailPageView paramPersonDetailPageView, PersonDetailData paramPersonDetailData, BaseActivity paramBaseActivity)
  {
    this.view = paramPersonDetailPageView;
    this.data = paramPersonDetailData;
    this.activity = paramBaseActivity;
  }
  
  @Override
  public final void run()
  {
    if (this.data != null)
    {
      PersonInfo localPersonInfo = this.data.header.info;
      // Header visibility depends only on info. Without it the whole header branch is skipped,
      // including both buttons.
      if (localPersonInfo != null)
      {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so hidden fields take no layout space.
        PersonDetailPageView.getHeaderLayout(this.view).setVisibility(View.VISIBLE);
        if (localPersonInfo != null)
        {
          // avatarUrl, name, description and signature must be non-null here. An empty string
          // means absent and hides that view.
          if (!localPersonInfo.avatarUrl.equals(""))
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(View.VISIBLE);
            // The same pixel size is passed as width and height, so the avatar is requested and
            // shown square.
            int i = DensityUtil.dipToPx(this.activity, 64.0F);
            PersonDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, AddressRepository.buildImageUrl(this.activity, localPersonInfo.avatarUrl, i, i), PersonDetailPageView.getAvatarView(this.view), PersonDetailPageView.getActivity(this.view).defaultImage, i, i, null, 0);
          }
          else
          {
            PersonDetailPageView.getAvatarView(this.view).setVisibility(View.GONE);
          }
          if (!localPersonInfo.name.equals(""))
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getNameView(this.view).setText(localPersonInfo.name);
          }
          else
          {
            PersonDetailPageView.getNameView(this.view).setVisibility(View.GONE);
          }
          // Only the badge background follows badgeActive. Its visibility is never changed here.
          if (localPersonInfo.badgeActive)
          {
            PersonDetailPageView.getBadgeView(this.view).setBackgroundResource(R.drawable.person_badge_active);
          }
          else
          {
            PersonDetailPageView.getBadgeView(this.view).setBackgroundResource(R.drawable.person_badge_inactive);
          }
          if (!localPersonInfo.description.equals(""))
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getDescriptionView(this.view).setText(localPersonInfo.description);
          }
          else
          {
            PersonDetailPageView.getDescriptionView(this.view).setVisibility(View.GONE);
          }
          if (!localPersonInfo.signature.equals(""))
          {
            PersonDetailPageView.getSignatureView(this.view).setVisibility(View.VISIBLE);
            PersonDetailPageView.getSignatureView(this.view).setText(localPersonInfo.signature);
          }
          else
          {
            PersonDetailPageView.getSignatureView(this.view).setVisibility(View.GONE);
          }
          // the three stat panels share the screen width
          PersonDetailPageView.getLeftStatPanel(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          // For example, a 1080 px width gives 1080 / 3 - 10 = 350 px per panel, so 30 px of the
          // width is left unassigned.
          PersonDetailPageView.getMiddleStatPanel(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          PersonDetailPageView.getRightStatPanel(this.view).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.view) / 3 - 10);
          // The "" + count concatenation turns the numeric count into text. An int passed straight
          // to setText would be read as a string resource id.
          PersonDetailPageView.getLeftStatCount(this.view).setText("" + localPersonInfo.leftStat.count);
          PersonDetailPageView.getLeftStatLabel(this.view).setText(localPersonInfo.leftStat.label);
          PersonDetailPageView.getMiddleStatCount(this.view).setText("" + localPersonInfo.middleStat.count);
          PersonDetailPageView.getMiddleStatLabel(this.view).setText(localPersonInfo.middleStat.label);
          PersonDetailPageView.getRightStatCount(this.view).setText("" + localPersonInfo.rightStat.count);
          PersonDetailPageView.getRightStatLabel(this.view).setText(localPersonInfo.rightStat.label);
          // Each stat panel gets its own listener type, built with the same person info.
          PersonDetailPageView.getLeftStatPanel(this.view).setOnClickListener(new PersonDetailCardListener(this, localPersonInfo));
          PersonDetailPageView.getMiddleStatPanel(this.view).setOnClickListener(new PersonDetailStatListener(this, localPersonInfo));
          PersonDetailPageView.getRightStatPanel(this.view).setOnClickListener(new PersonDetailRankListener(this, localPersonInfo));
        }
        // A present primary button is always shown with its text. Active selects a different
        // background and white text, since -1 is opaque white as an ARGB int.
        PersonButton localPersonButton1 = this.data.header.primaryButton;
        if (localPersonButton1 != null)
        {
          PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.VISIBLE);
          PersonDetailPageView.getPrimaryButton(this.view).setText(localPersonButton1.text);
          if (localPersonButton1.active)
          {
            PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.person_button_active);
            PersonDetailPageView.getPrimaryButton(this.view).setTextColor(Color.WHITE);
          }
          else
          {
            PersonDetailPageView.getPrimaryButton(this.view).setBackgroundResource(R.drawable.person_button_inactive);
            PersonDetailPageView.getPrimaryButton(this.view).setTextColor(this.view.getResources().getColor(R.color.person_button_text));
          }
          PersonDetailPageView.getPrimaryButton(this.view).setOnClickListener(new PersonDetailActionListener(this, localPersonButton1));
        }
        else
        {
          PersonDetailPageView.getPrimaryButton(this.view).setVisibility(View.GONE);
        }
        PersonButton localPersonButton2 = this.data.header.secondaryButton;
        if (localPersonButton2 != null)
        {
          PersonDetailPageView.getSecondaryButton(this.view).setVisibility(View.VISIBLE);
          // An inactive secondary button is shown but disabled. Its text and click listener are
          // not set in that case.
          if (localPersonButton2.active)
          {
            PersonDetailPageView.getSecondaryButton(this.view).setEnabled(true);
            PersonDetailPageView.getSecondaryButton(this.view).setText(localPersonButton2.text);
            PersonDetailPageView.getSecondaryButton(this.view).setOnClickListener(new PersonDetailFollowListener(this, localPersonButton2));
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
      // Each bind creates a new list adapter. The more button is shown only when moreAction is
      // present.
      PersonListData localPersonListData = this.data.list;
      if (localPersonListData != null)
      {
        PersonDetailPageView.getListView(this.view).setVisibility(View.VISIBLE);
        PersonDetailAdapter localPersonDetailAdapter = new PersonDetailAdapter(this.view, this.activity, localPersonListData.items);
        PersonDetailPageView.getListView(this.view).setAdapter(localPersonDetailAdapter);
        if (localPersonListData.moreAction != null)
        {
          PersonDetailPageView.getMoreButton(this.view).setVisibility(View.VISIBLE);
          PersonDetailPageView.getMoreButton(this.view).setOnClickListener(new PersonDetailMessageListener(this, localPersonListData));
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
