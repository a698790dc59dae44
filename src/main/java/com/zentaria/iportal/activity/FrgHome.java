/*
 * Drives the home screen: tiles that each open a feature activity, a news banner and three count
 * badges. The fragment starts HomeBannerTask once when its view is built, with the banner and
 * badges hidden. It stays registered in AtyMain.iMessageReceiveCallbacks for as long as its view
 * exists. When a message arrives, its "APPNEWS_BEAN" extra goes to showNews, which sets the banner
 * from the first form and the badges from the category pairs. Network changes are ignored.
 */
package com.zentaria.iportal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.android.widget.ViewFlow;
import com.zentaria.iportal.R;
import com.zentaria.iportal.app.MessageListener;
import com.zentaria.iportal.bean.FormSignDataResult;
import com.zentaria.iportal.dao.PortalLocalDao;

public class FrgHome extends FrgBase implements View.OnClickListener, MessageListener
{
	View rootView;

	private LinearLayout noticeLayout;
	private LinearLayout selfServiceLayout;
	private LinearLayout newsBanner;
	private LinearLayout talentLayout;
	private LinearLayout foodLayout;
	private LinearLayout happyTimeLayout;

	private FrameLayout manageAreaLayout;
	private FrameLayout pocketLayout;
	private FrameLayout mobileOfficeLayout;

	private TextView newsTitle;

	private FrameLayout badge2Layout;
	private FrameLayout badge3Layout;
	private FrameLayout badge8Layout;

	private TextView badge2Text;
	private TextView badge3Text;
	private TextView badge8Text;

	ViewFlow viewFlow;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.frg_home, container, false);

		AtyMain.iMessageReceiveCallbacks.add(this);

		initViews();

		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		AtyMain.iMessageReceiveCallbacks.remove(this);
		super.onDestroyView();
	}

	private void initViews()
	{
		noticeLayout = (LinearLayout) rootView.findViewById(R.id.noticeLayout);
		happyTimeLayout = (LinearLayout) rootView.findViewById(R.id.happyTimeLayout);
		selfServiceLayout = (LinearLayout) rootView.findViewById(R.id.selfServiceLayout);
		mobileOfficeLayout = (FrameLayout) rootView.findViewById(R.id.mobileOfficeLayout);
		talentLayout = (LinearLayout) rootView.findViewById(R.id.talentLayout);
		manageAreaLayout = (FrameLayout) rootView.findViewById(R.id.manageAreaLayout);
		pocketLayout = (FrameLayout) rootView.findViewById(R.id.pocketLayout);

		newsTitle = (TextView) rootView.findViewById(R.id.newsTitle);
		newsBanner = (LinearLayout) rootView.findViewById(R.id.newsBanner);

		foodLayout = (LinearLayout) rootView.findViewById(R.id.foodLayout);

		viewFlow = (ViewFlow) rootView.findViewById(R.id.viewflow);

		badge2Layout = (FrameLayout) rootView.findViewById(R.id.badge2Layout);
		badge2Text = (TextView) rootView.findViewById(R.id.badge2Text);
		badge3Layout = (FrameLayout) rootView.findViewById(R.id.badge3Layout);
		badge3Text = (TextView) rootView.findViewById(R.id.badge3Text);
		badge8Layout = (FrameLayout) rootView.findViewById(R.id.badge8Layout);
		badge8Text = (TextView) rootView.findViewById(R.id.badge8Text);

		noticeLayout.setOnClickListener(this);
		happyTimeLayout.setOnClickListener(this);
		selfServiceLayout.setOnClickListener(this);
		mobileOfficeLayout.setOnClickListener(this);
		talentLayout.setOnClickListener(this);
		manageAreaLayout.setOnClickListener(this);
		pocketLayout.setOnClickListener(this);
		foodLayout.setOnClickListener(this);

		// Everything driven by data starts hidden until showNews sets it.
		badge2Layout.setVisibility(View.GONE);
		badge3Layout.setVisibility(View.GONE);
		badge8Layout.setVisibility(View.GONE);
		newsBanner.setVisibility(View.GONE);

		// The task runs once per view creation, with an empty string as its argument.
		new HomeBannerTask(this).execute("");
	}

	@Override
	public void onClick(View v)
	{
		// Each tile maps to one activity; a view id that is not listed does nothing.
		int viewId = v.getId();
		switch (viewId)
		{
			case R.id.foodLayout:
				startActivity(new Intent(getActivity(), AtySpiritFoodService.class));
				break;
			case R.id.noticeLayout:
				startActivity(new Intent(getActivity(), AtyNoticeDeliver.class));
				break;
			case R.id.talentLayout:
				startActivity(new Intent(getActivity(), AtyTalentPraise.class));
				break;
			case R.id.happyTimeLayout:
				startActivity(new Intent(getActivity(), AtyHappyTimeMain.class));
				break;
			case R.id.manageAreaLayout:
				startActivity(new Intent(getActivity(), AtyManageArea.class));
				break;
			case R.id.pocketLayout:
				startActivity(new Intent(getActivity(), AtyPocketTreasure.class));
				break;
			case R.id.mobileOfficeLayout:
				startActivity(new Intent(getActivity(), AtyMobileOfficing.class));
				break;
			case R.id.selfServiceLayout:
				startActivity(new Intent(getActivity(), AtySelfService.class));
				break;
			default:
				break;
		}

	}

	private void showNews(FormSignDataResult response)
	{
		// A null response hides the banner and all three badges.
		if (response != null)
		{
			if (response.getForms() != null && response.getForms().size() > 0)
			{
				// Only the first form is used: part1 becomes the banner title, and part2 is the
				// path passed to the click listener together with the guide flag stored for that
				// path.
				newsTitle.setText(response.getForms().get(0).getPart1());
				// Drawable alpha runs from 0 to 255, so 150 leaves the background about 59%
				// opaque.
				newsBanner.getBackground().setAlpha(150);
				newsBanner.setVisibility(View.VISIBLE);

				PortalLocalDao portalLocalDao = new PortalLocalDao(getActivity());
				String loadPath = response.getForms().get(0).getPart2();
				String needShowGuide = portalLocalDao.queryMenuGuideFlag(loadPath);
				newsBanner.setOnClickListener(new HomeItemClickListener(this, needShowGuide, loadPath));
			}
			else
			{
				newsBanner.setVisibility(View.GONE);
			}

			// Each category pair holds the count text first and a numeric id second. Ids 2, 3 and
			// 8 fill the matching badge, and other ids are skipped; for example, the pair ("5",
			// "3") shows badge3 with the text 5. A badge that is already visible stays visible
			// when its id is missing from a later non-empty list, and an id that is not an integer
			// makes parseInt throw NumberFormatException.
			if (response.getCategories() != null && response.getCategories().size() > 0)
			{
				int totalSize = response.getCategories().size();
				for (int k = 0; k < totalSize; k++)
				{
					String count = response.getCategories().get(k).getFirst();
					int id = Integer.parseInt(response.getCategories().get(k).getSecond());
					switch (id)
					{
						case 2:
							badge2Layout.setVisibility(View.VISIBLE);
							badge2Text.setText(count);
							break;
						case 3:
							badge3Layout.setVisibility(View.VISIBLE);
							badge3Text.setText(count);
							break;
						case 8:
							badge8Layout.setVisibility(View.VISIBLE);
							badge8Text.setText(count);
							break;
						default:
							break;
					}
				}
			}
			else
			{
				badge2Layout.setVisibility(View.GONE);
				badge3Layout.setVisibility(View.GONE);
				badge8Layout.setVisibility(View.GONE);

			}
		}
		else
		{
			newsBanner.setVisibility(View.GONE);
			badge2Layout.setVisibility(View.GONE);
			badge3Layout.setVisibility(View.GONE);
			badge8Layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onMessageReceived(Intent i)
	{
		// When the Intent carries no such extra, getSerializableExtra returns null and showNews
		// hides everything.
		FormSignDataResult bean = (FormSignDataResult) i.getSerializableExtra("APPNEWS_BEAN");
		showNews(bean);
	}

	@Override
	public void onNetworkChanged(Intent i, boolean isNetworkAvailable)
	{
		// ignore
	}
}
