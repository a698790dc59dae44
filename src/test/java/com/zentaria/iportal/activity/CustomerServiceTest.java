/*
 * Robolectric tests of the main screen's customer-service tab, the feedback form and the my-ideas
 * list, run against a PortalServer restarted for each test. setUp prunes two static registries so
 * broadcasts and message callbacks reach only this test's app and screens. openServiceTab logs a
 * user in, opens the main screen, switches to the tab and waits for its list. The helpers read row
 * texts, count or fetch recorded requests by operation, and switch the shadow network off or on
 * while sending the connectivity broadcast.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.Accounts;
import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.bean.GridViewItem;
import com.zentaria.iportal.receiver.IportalBroadcastReceiver;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The customer service tab of the main screen, the feedback form and my ideas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerServiceTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// The applications and main screens of earlier tests in this JVM are still registered for
		// network events: only this test's app gets them.
		IportalBroadcastReceiver.listeners.retainAll(List.of(app));
		AtyMain.iMessageReceiveCallbacks.clear();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The main screen of the user, on the customer service tab with its message types loaded. */
	private FrgCustomerService openServiceTab(String empNo) throws InterruptedException {
		Accounts.logIn(server, empNo);
		AtyMain main = NotificationTabTest.openMain(app);
		main.findViewById(R.id.ly_service).performClick();
		FrgCustomerService tab = (FrgCustomerService) main.getSupportFragmentManager()
				.findFragmentById(R.id.frg_customer_service);
		// The message types load asynchronously, so the test waits for the list's adapter before
		// using the tab.
		assertTrue(Screens.idleUntil(() -> tab.serviceList.getAdapter() != null, 10));
		// Laying out frames creates the list's child rows that texts() reads.
		Screens.frames(main);
		return tab;
	}

	/**
	 * Reads only the rows now laid out as children. Rows scrolled off screen are left out.
	 */
	private static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	private long requests(String operation) {
		return server.requests().stream().filter(r -> r.path().endsWith("/" + operation)).count();
	}

	/**
	 * Walks every recorded request and keeps overwriting, so the latest match wins. It returns
	 * null when no request matches, which the empty-form test relies on.
	 */
	private Request last(String operation) {
		Request last = null;
		for (Request request : server.requests()) {
			if (request.path().endsWith("/" + operation)) {
				last = request;
			}
		}
		return last;
	}

	/**
	 * Sets every shadow NetworkInfo to connected or disconnected, then broadcasts
	 * CONNECTIVITY_ACTION. Idling the main looper runs the receivers before the method returns.
	 */
	private void network(boolean connected) {
		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : network.getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		}
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void theMessageTypesOpenTheirPagesAndLoadAgainWhenTheNetworkIsBack() throws Exception {
		FrgCustomerService tab = openServiceTab("P1020301");
		assertEquals(List.of("薪資與薪資單", "請假與考勤", "宿舍與交通車"),
				texts(tab.serviceList, R.id.tv_content));
		Screens.shoot(tab.getActivity(), "main-customer-service");

		// Tapping the second type opens AtyWebView. Its item carries the server's FAQ URL for that
		// type and the row's own text as title.
		tab.serviceList.performItemClick(tab.serviceList.getChildAt(1), 1, 1);
		Intent page = Screens.nextStarted(app, 2);
		assertEquals(AtyWebView.class.getName(), page.getComponent().getClassName());
		GridViewItem item = (GridViewItem) page.getSerializableExtra("itemInfo");
		assertEquals(server.url() + "eispwf/message/faq.aspx?type=leave", item.getViewUrl());
		assertEquals("請假與考勤", item.getTitle());

		// The load count is taken before toggling, so exactly one reload can be checked once the
		// network is back.
		long loads = requests("GMTCOM");
		network(false);
		// Going offline shows the main screen's network banner. Going back online hides it and
		// triggers one more GMTCOM load.
		assertEquals(View.VISIBLE, tab.getActivity().findViewById(R.id.atymian_network_tv).getVisibility());
		network(true);
		assertTrue(Screens.idleUntil(() -> requests("GMTCOM") == loads + 1, 10));
		assertEquals(View.GONE, tab.getActivity().findViewById(R.id.atymian_network_tv).getVisibility());
	}

	private static void type(AtyFeedBack form, String theme, String detail) {
		((EditText) form.findViewById(R.id.et_problem_theme)).setText(theme);
		((EditText) form.findViewById(R.id.et_problem_detail)).setText(detail);
	}

	@Test
	public void feedbackWithThemeDetailAndCategoryIsSentAndTheFormCleared() throws Exception {
		FrgCustomerService tab = openServiceTab("P1020301");
		tab.getView().findViewById(R.id.feedBackButton).performClick();
		Intent open = Screens.nextStarted(app, 2);
		assertEquals(AtyFeedBack.class.getName(), open.getComponent().getClassName());
		// The form is built from the very intent the tab's button started.
		AtyFeedBack form = Robolectric.buildActivity(AtyFeedBack.class, open).setup().get();

		// Choosing the third radio button is sent as category "3" in s8.
		form.findViewById(R.id.feed_radio_three).performClick();
		type(form, "Canteen hours", "Could the canteen open at 7:00 on Saturdays too?");
		Screens.shoot(form, "feedback");
		form.findViewById(R.id.btn_confirm).performClick();
		assertTrue(Screens.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10));
		// The IMCOM request carries the user id in s4, the theme in s5 and the detail in s6. After
		// a success, both fields are emptied.
		Request sent = last("IMCOM");
		assertEquals("P1020301", sent.params().get("s4"));
		assertEquals("Canteen hours", sent.params().get("s5"));
		assertEquals("Could the canteen open at 7:00 on Saturdays too?", sent.params().get("s6"));
		assertEquals("3", sent.params().get("s8"));
		assertEquals("", form.et_problem_theme.getText().toString());
		assertEquals("", form.et_problem_detail.getText().toString());
	}

	@Test
	public void anEmptyOrLongThemeOrAnEmptyDetailGivesItsTipAndSendsNothing() throws Exception {
		Accounts.logIn(server, "P1020301");
		AtyFeedBack form = Robolectric.buildActivity(AtyFeedBack.class, new Intent(app, AtyFeedBack.class)).setup().get();
		// Each case is a theme, a detail and the expected toast. A blank theme of two spaces
		// counts as empty. "A theme of 21 letters" has 21 characters, one over the limit of 20. "A
		// theme of 20 letter" has exactly 20, so it passes, and the blank detail gives the detail
		// tip.
		String[][] cases = { { "  ", "Detail", "請輸入主題" }, { "A theme of 21 letters", "Detail", "主題內容不能超過20個字" },
				{ "A theme of 20 letter", " ", "請輸入內容" } };
		for (String[] c : cases) {
			type(form, c[0], c[1]);
			form.findViewById(R.id.btn_confirm).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// No case sends an IMCOM request.
		assertNull(last("IMCOM"));
	}

	@Test
	public void myIdeasShowMyQuestionsNewestFirstWithTheAnswers() throws Exception {
		FrgCustomerService tab = openServiceTab("P1020301");
		tab.getView().findViewById(R.id.myIdeaButton).performClick();
		Intent open = Screens.nextStarted(app, 2);
		assertEquals(AtyMyIdea.class.getName(), open.getComponent().getClassName());
		AtyMyIdea ideas = Robolectric.buildActivity(AtyMyIdea.class, open).setup().get();
		assertTrue(Screens.idleUntil(() -> ideas.my_idea_listView.getAdapter() != null, 10));
		Screens.frames(ideas);
		// The question list is asked for with the user id in s4.
		assertEquals("P1020301", last("GMMCOM").params().get("s4"));

		ListView list = ideas.my_idea_listView;
		// The unanswered question comes first, with its right-hand reply area hidden. The answered
		// one shows its reply and date.
		assertEquals(List.of("Shuttle bus", "Payslip missing"), texts(list, R.id.tv_title));
		assertEquals(List.of("【未回復】", "【已回復】"), texts(list, R.id.tv_status));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rightLayout).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.rightLayout).getVisibility());
		assertEquals("April payslips are published on the 25th; you will see it then.",
				texts(list, R.id.tv_reply).get(1));
		assertEquals("2024/04/23 14:30", texts(list, R.id.tv_date).get(1));
		Screens.shoot(ideas, "my-ideas");
	}

	@Test
	public void aUserWithoutQuestionsIsToldSo() throws Exception {
		Accounts.logIn(server, "P1020302");
		AtyMyIdea ideas = Robolectric.buildActivity(AtyMyIdea.class, new Intent(app, AtyMyIdea.class)).setup().get();
		// A user with no questions gets the empty-list toast, and the list's adapter is never set.
		assertTrue(Screens.idleUntil(() -> "您還沒有提出任何意見。".equals(ShadowToast.getTextOfLatestToast()),
				10));
		assertNull(ideas.my_idea_listView.getAdapter());
	}
}
