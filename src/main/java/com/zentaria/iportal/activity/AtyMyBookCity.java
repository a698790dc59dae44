/*
 * Shows the book city as three tabs (recommend, ranking and category) backed by fragments declared
 * in the layout. Each tab tap shows its own fragment and hides the other two, each change in its
 * own committed transaction. It gives the chosen tab its highlighted icon and an orange label,
 * resets the other two, then asks the shown fragment to load its data. The recommend tab is shown
 * when the screen opens, and the back button finishes the screen.
 */
package com.zentaria.iportal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.app.SettingsStore;

public class AtyMyBookCity extends AtyBaseLock implements View.OnClickListener {
	/**
	 * The three tappable tab areas; each click is routed through onClick.
	 */
	private LinearLayout ly_book_recommend_info, ly_book_ranking_info,
			ly_book_category_info;
	private ImageView img_book_recommend_info, img_book_ranking_info,
			img_book_category_info;
	private TextView tv_book_recommend_info, tv_book_ranking_info,
			tv_book_category_info, tv_my_book_shelf_title;
	private Button btn_my_book_shelf, btn_my_book_shelf_back;
	/**
	 * Found by id in the layout and later cast to FrgMyBookRecommend, FrgMyBookRanking and
	 * FrgMyBookCategory, so the layout must declare those types.
	 */
	private Fragment frg_my_book_recommend, frg_my_book_ranking,
			frg_my_book_category;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aty_mybook_city);
		initView();
		initData();
	}

	private void initData() {

		// Sets the title, then opens the recommend tab by default.
		tv_my_book_shelf_title.setText("書城");
		// 默认显示图书推薦
		showBookReconmmentInfo();

	}

	private void initView() {
		ly_book_recommend_info = (LinearLayout) findViewById(R.id.ly_my_book_city_recommend);
		ly_book_ranking_info = (LinearLayout) findViewById(R.id.ly_my_book_city_ranking);
		ly_book_category_info = (LinearLayout) findViewById(R.id.ly_my_book_city_type);

		img_book_recommend_info = (ImageView) findViewById(R.id.img_my_book_recommend);
		img_book_ranking_info = (ImageView) findViewById(R.id.img_my_book_ranking);
		img_book_category_info = (ImageView) findViewById(R.id.img_my_book_type);

		tv_book_recommend_info = (TextView) findViewById(R.id.tv_my_book_recommend);
		tv_book_ranking_info = (TextView) findViewById(R.id.tv_my_book_ranking);
		tv_book_category_info = (TextView) findViewById(R.id.tv_my_book_type);

		tv_my_book_shelf_title = (TextView) findViewById(R.id.tv_my_book_shelf_title);

		btn_my_book_shelf_back = (Button) findViewById(R.id.btn_my_book_shelf_back);
		btn_my_book_shelf = (Button) findViewById(R.id.btn_my_book_shelf);

		// Looked up rather than created, so these fragments must already exist in aty_mybook_city
		// once setContentView has run.
		frg_my_book_recommend = getSupportFragmentManager().findFragmentById(
				R.id.frg_my_book_recommend);
		frg_my_book_ranking = getSupportFragmentManager().findFragmentById(
				R.id.frg_my_book_ranking);
		frg_my_book_category = getSupportFragmentManager().findFragmentById(
				R.id.frg_my_book_category);

		// Only the back button and the three tabs get listeners; btn_my_book_shelf gets none here.
		btn_my_book_shelf_back.setOnClickListener(this);

		ly_book_recommend_info.setOnClickListener(this);
		ly_book_ranking_info.setOnClickListener(this);
		ly_book_category_info.setOnClickListener(this);
	}

	/**
	 * Each transaction is committed separately, so the show and hide changes are applied by the
	 * fragment manager later, not at once.
	 */
	private void showBookCategory() {
		getSupportFragmentManager().beginTransaction()
				.hide(frg_my_book_recommend).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frg_my_book_ranking).commit();
		getSupportFragmentManager().beginTransaction()
				.show(frg_my_book_category).commit();

		img_book_recommend_info.setImageResource(R.drawable.book_recommend);
		tv_book_recommend_info.setTextColor(getResources().getColor(
				R.color.card_bg_color));
		img_book_ranking_info.setImageResource(R.drawable.book_ranking);
		tv_book_ranking_info.setTextColor(getResources().getColor(
				R.color.card_bg_color));
		img_book_category_info.setImageResource(R.drawable.book_category);
		tv_book_category_info.setTextColor(getResources().getColor(
				R.color.orange));
		((FrgMyBookCategory) frg_my_book_category).loadBooks();
	}

	private void showBookRanking() {

		getSupportFragmentManager().beginTransaction()
				.hide(frg_my_book_recommend).commit();
		getSupportFragmentManager().beginTransaction()
				.show(frg_my_book_ranking).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frg_my_book_category).commit();
		img_book_recommend_info.setImageResource(R.drawable.book_recommend);
		tv_book_recommend_info.setTextColor(getResources().getColor(
				R.color.card_bg_color));
		img_book_ranking_info.setImageResource(R.drawable.book_rankding_rsp);
		tv_book_ranking_info.setTextColor(getResources().getColor(
				R.color.orange));
		img_book_category_info.setImageResource(R.drawable.book_type);
		tv_book_category_info.setTextColor(getResources().getColor(
				R.color.card_bg_color));
		// Sets the "my book clear" flag before the ranking fragment loads; the category tab does
		// not set it.
		SettingsStore.setMyBookClear(AtyMyBookCity.this, true);
		((FrgMyBookRanking) frg_my_book_ranking).loadData();
	}

	private void showBookReconmmentInfo() {
		getSupportFragmentManager().beginTransaction()
				.show(frg_my_book_recommend).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frg_my_book_ranking).commit();
		getSupportFragmentManager().beginTransaction()
				.hide(frg_my_book_category).commit();
		img_book_recommend_info.setImageResource(R.drawable.book_rec_rsp);
		tv_book_recommend_info.setTextColor(getResources().getColor(
				R.color.orange));
		img_book_ranking_info.setImageResource(R.drawable.book_ranking);
		tv_book_ranking_info.setTextColor(getResources().getColor(
				R.color.card_bg_color));
		img_book_category_info.setImageResource(R.drawable.book_type);
		tv_book_category_info.setTextColor(getResources().getColor(
				R.color.card_bg_color));
		// Sets the same flag before the recommend fragment loads.
		SettingsStore.setMyBookClear(AtyMyBookCity.this, true);
		((FrgMyBookRecommend) frg_my_book_recommend).loadData();

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Calls super first so the base class also sees each click, then switches on the view id.
		switch (v.getId()) {
		case R.id.ly_my_book_city_recommend:
			showBookReconmmentInfo();
			break;
		case R.id.ly_my_book_city_ranking:
			showBookRanking();
			break;
		case R.id.ly_my_book_city_type:
			showBookCategory();
			break;
		case R.id.btn_my_book_shelf_back:
			// Finishes the screen directly rather than going through onBackPressed.
			finish();
			break;
		}
	}

}
