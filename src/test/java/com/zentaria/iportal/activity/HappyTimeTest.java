/*
 * Exercises the happy-time screens under Robolectric against a PortalServer started anew for each
 * test. Only the user id is stored through SettingsStore; there is no full login. The tests walk
 * from the hub to each part, then through the quiz list's paging and likes, the IQ, EQ and
 * psychology tests from questions to result screen, and the prizes list. The last test covers how
 * a wrong answer and the time limit affect the score. Shared static helpers turn the started
 * intents into built activities, find list rows by their text, answer questions by clicking option
 * rows, and filter the recorded calls by HappyTime.svc operation. Tests can therefore follow a
 * flow across several screens and then check the parameters each screen sent.
 */
package com.zentaria.iportal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.App;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Happy time: the hub, the rules, the quiz list and its likes, the three tests and the prizes. */
@RunWith(RobolectricTestRunner.class)
public class HappyTimeTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// Stores the user id before each test; several requests then send it as s4.
		SettingsStore.setUserId(app, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Casts the view to TextView, so the id must name a text view on that screen.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Screens are compared by the class name held in the intent's component.
	 */
	static String started(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** The requests the server received on this operation of the happy time service. */
	List<Request> requests(String op) {
		// Matches on "HappyTime.svc/" plus the operation, so "GTL" counts only calls to that
		// service, kept in receive order.
		List<Request> found = new ArrayList<Request>();
		for (Request request : server.requests()) {
			if (request.path().endsWith("HappyTime.svc/" + op)) {
				found.add(request);
			}
		}
		return found;
	}

	/** The row of the list showing this text, after the list has its rows. */
	static View row(ListView list, int textId, String text) {
		// Scans only the child views now laid out, not the adapter. A row that is not on screen is
		// therefore not found, and the AssertionError names the missing text.
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView label = (TextView) row.findViewById(textId);
			if (label != null && text.equals(label.getText().toString())) {
				return row;
			}
		}
		throw new AssertionError("no row shows " + text);
	}

	/** Drags the list up with the finger, as a user scrolls to its end. */
	static void dragUp(ListView list) {
		// Starts 10 px above the bottom and moves in 10 steps of height/12, ending at height - 10
		// - 10 * height / 12. For example, a 1200-px list goes from 1190 up to 190. Idling 16 ms
		// before each move lets event times advance between moves, and the final 1-second idle
		// lets the scroll settle before the caller checks the footer.
		long down = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		float y = list.getHeight() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 10; step++) {
			y -= list.getHeight() / 12f;
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	/** Opens the screen the intent names, as the app starts it. */
	static Activity open(Intent intent) throws ClassNotFoundException {
		// Loads the class named in the intent and builds it with that same intent, so the extras
		// the previous screen set reach the new one. The cast is unchecked because Class.forName
		// returns Class<?>.
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started(intent));
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Answers the question on the screen with the option showing this text. */
	static void choose(Activity test, int listId, int contentId, int questionId, String question, String option)
			throws InterruptedException {
		// Waits until the shown question matches and the option list has rows, so the answer never
		// lands on the question from before the page turned.
		assertTrue(Screens.idleUntil(() -> question.equals(text(test, questionId))
				&& ((ListView) test.findViewById(listId)).getChildCount() > 0, 10));
		// Clicks the view that holds the option text, not the text view itself.
		View row = row((ListView) test.findViewById(listId), contentId, option);
		((View) row.findViewById(contentId).getParent()).performClick();
	}

	/**
	 * The same IQ test is opened in two tests; TESTID "101" and TYPEID "1" come back as s6 and s4
	 * of the GTL request.
	 */
	static Intent iqTest(Application app) {
		return new Intent(app, AtyHappyTimeIQTest.class).putExtra("TYPEID", "1").putExtra("TESTID", "101")
				.putExtra("TYPENAME", "Logic");
	}

	@Test
	public void hubOpensEachPartAndTheRulesShow() throws Exception {
		Activity hub = Robolectric.buildActivity(AtyHappyTimeMain.class, new Intent(app, AtyHappyTimeMain.class))
				.setup().get();
		// buttons[i] must open opened[i], so the two arrays are kept in the same order. After the
		// loop, rules holds the last intent, the one that opens AtyHappyTimeRule.
		int[] buttons = { R.id.aty_htt_top_left_btn, R.id.aty_htt_top_right_btn, R.id.aty_htt_buttom_left_btn,
				R.id.aty_htt_buttom_right_btn, R.id.aty_htt_my_prize_btn, R.id.aty_htt_rule_btn };
		Class<?>[] opened = { AtyHappyTimeTitleList.class, AtyHappyTimeEQTest.class,
				AtyHappyTimeWisdomStageHome.class, AtyHappyTimePsychologyTest.class, AtyHappyTimePrize.class,
				AtyHappyTimeRule.class };
		Intent rules = null;
		for (int i = 0; i < buttons.length; i++) {
			hub.findViewById(buttons[i]).performClick();
			// Each click must start its screen within the wait of 2.
			Intent intent = Screens.nextStarted(app, 2);
			assertEquals(opened[i].getName(), started(intent));
			rules = intent;
		}

		Activity rule = Robolectric.buildActivity(AtyHappyTimeRule.class, rules).setup().get();
		assertEquals("開心規則", text(rule, R.id.title));
		rule.findViewById(R.id.btn_back).performClick();
		// Back finishes the rule screen instead of starting another.
		assertTrue(rule.isFinishing());
	}

	@Test
	public void quizListPagesLikesOncePerUserAndOpensATest() throws Exception {
		Intent intent = new Intent(app, AtyHappyTimeTitleList.class);
		Activity quizzes = Robolectric.buildActivity(AtyHappyTimeTitleList.class, intent).setup().get();
		ListView list = (ListView) quizzes.findViewById(R.id.lv_happy_time_title_list);
		assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 10));
		// Footer rows are subtracted so only quiz rows count: 8 on page 1, asked for with s6 "1".
		assertEquals(8, list.getAdapter().getCount() - list.getFooterViewsCount());
		assertEquals("1", requests("GLLP").get(0).params().get("s6"));
		assertEquals("P1020301", requests("GLLP").get(0).params().get("s4"));

		View first = row(list, R.id.happy_test_title, "1.Number series");
		assertEquals("Logic", ((TextView) first.findViewById(R.id.happy_test_catagory)).getText().toString());
		assertEquals("2", ((TextView) first.findViewById(R.id.happy_test_praise_number)).getText().toString());
		// A like sends SLP with the quiz's test id as s6 and raises the shown count from 2 to 3.
		// The row is looked up again before reading the new count.
		first.findViewById(R.id.happy_test_praise_area).performClick();
		assertTrue(Screens.idleUntil(() -> "點贊成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10));
		Request like = requests("SLP").get(0);
		assertEquals("101", like.params().get("s6"));
		assertEquals("1", like.params().get("s7"));
		first = row(list, R.id.happy_test_title, "1.Number series");
		assertEquals("3", ((TextView) first.findViewById(R.id.happy_test_praise_number)).getText().toString());
		// A second like is refused by the app without a call, so the SLP count stays 1.
		first.findViewById(R.id.happy_test_praise_area).performClick();
		assertEquals("您已點贊過了！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, requests("SLP").size());

		// Dragging to the end shows load_more_btn; its click asks for page 2 with s6 "2", which
		// adds one quiz for 9 rows.
		dragUp(list);
		assertTrue(quizzes.findViewById(R.id.load_more_btn).isShown());
		quizzes.findViewById(R.id.load_more_btn).performClick();
		assertTrue(Screens.idleUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 9, 10));
		assertEquals("2", requests("GLLP").get(1).params().get("s6"));

		View last = row(list, R.id.happy_test_title, "9.Clock angles");
		// Clicking a row opens the IQ test with that quiz's TESTID, TYPEID and TYPENAME.
		list.performItemClick(last, list.getPositionForView(last), 0);
		Intent test = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimeIQTest.class.getName(), started(test));
		assertEquals("109", test.getStringExtra("TESTID"));
		assertEquals("7", test.getStringExtra("TYPEID"));
		assertEquals("Spatial", test.getStringExtra("TYPENAME"));

		// The like is counted on the server, once: the list opened again shows it as this user's.
		Activity again = Robolectric.buildActivity(AtyHappyTimeTitleList.class, intent).setup().get();
		ListView list2 = (ListView) again.findViewById(R.id.lv_happy_time_title_list);
		assertTrue(Screens.idleUntil(() -> list2.getAdapter() != null && list2.getChildCount() > 0, 10));
		View liked = row(list2, R.id.happy_test_title, "1.Number series");
		assertEquals("3", ((TextView) liked.findViewById(R.id.happy_test_praise_number)).getText().toString());
		liked.findViewById(R.id.happy_test_praise_area).performClick();
		assertEquals("您已點贊過了！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, requests("SLP").size());
	}

	@Test
	public void iqTestScoresTheAnswersAndTheResultComesFromTheScore() throws Exception {
		Activity test = open(iqTest(app));
		choose(test, R.id.lv_iq_test, R.id.item_content, R.id.tv_iq_test_question,
				"What comes next: 2, 4, 8, 16, ?", "32");
		// The GTL request sends TYPEID as s4 and TESTID as s6; s5 is checked as "3". After the
		// first answer, the page label reads 2.
		Request questions = requests("GTL").get(0);
		assertEquals("1", questions.params().get("s4"));
		assertEquals("3", questions.params().get("s5"));
		assertEquals("101", questions.params().get("s6"));
		assertEquals("2", text(test, R.id.tv_iq_test_total_page));
		choose(test, R.id.lv_iq_test, R.id.item_content, R.id.tv_iq_test_question,
				"What comes next: 1, 1, 2, 3, 5, 8, ?", "13");
		// Answering the last question starts the result screen with TOTALSCROE "10" and finishes
		// the test. The scoring test later gets "5" for one wrong and one right answer, so each
		// right answer here is worth 5.
		Intent done = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimeIQTestResult.class.getName(), started(done));
		assertEquals("10", done.getStringExtra("TOTALSCROE"));
		assertTrue(test.isFinishing());

		// The result screen sends the score to RTR as s7, with the user as s4 and the test as s6.
		// It then shows the verdict, text and 3 list rows the server returns for a score of 10.
		Activity result = open(done);
		assertTrue(Screens.idleUntil(() -> !text(result, R.id.tv_iq_test_question_result).isEmpty(), 10));
		Request sent = requests("RTR").get(0);
		assertEquals("P1020301", sent.params().get("s4"));
		assertEquals("3", sent.params().get("s5"));
		assertEquals("101", sent.params().get("s6"));
		assertEquals("10", sent.params().get("s7"));
		assertEquals("Excellent", text(result, R.id.tv_iq_test_question_result));
		assertEquals("10", text(result, R.id.tv_iq_test_question_fraction));
		assertEquals("Both answers were right.", text(result, R.id.tv_iq_test_question_result_info));
		assertEquals(3, ((ListView) result.findViewById(R.id.result_list_view)).getAdapter().getCount());

		// "Again" restarts the same test, with TESTID 101 and TYPEID 1; "back" starts the hub.
		result.findViewById(R.id.bt_iq_test_again).performClick();
		Intent again = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimeIQTest.class.getName(), started(again));
		assertEquals("101", again.getStringExtra("TESTID"));
		assertEquals("1", again.getStringExtra("TYPEID"));
		result.findViewById(R.id.bt_iq_test_back).performClick();
		assertEquals(AtyHappyTimeMain.class.getName(), started(Screens.nextStarted(app, 2)));
	}

	@Test
	public void eqTestLoadsItsQuestionsAndShowsItsResult() throws Exception {
		// Opened with no extras, the EQ test's GTL request sends s4 "2", s5 "1" and an empty s6;
		// its three answers total 6.
		Activity test = open(new Intent(app, AtyHappyTimeEQTest.class));
		choose(test, R.id.lv_eq_test, R.id.item_content, R.id.tv_eq_test_question,
				"A colleague takes credit for your idea. You", "Talk to them in private");
		Request questions = requests("GTL").get(0);
		assertEquals("2", questions.params().get("s4"));
		assertEquals("1", questions.params().get("s5"));
		assertEquals("", questions.params().get("s6"));
		choose(test, R.id.lv_eq_test, R.id.item_content, R.id.tv_eq_test_question,
				"A friend cancels plans at the last minute. You", "Feel hurt but let it go");
		choose(test, R.id.lv_eq_test, R.id.item_content, R.id.tv_eq_test_question,
				"You are given hard feedback. You", "Defend yourself");
		Intent done = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimeEQTestResult.class.getName(), started(done));
		assertEquals("6", done.getStringExtra("TOTALSCROE"));

		Activity result = open(done);
		assertTrue(Screens.idleUntil(() -> !text(result, R.id.tv_eq_test_question_result).isEmpty(), 10));
		// The result screen's RTR request sends test id 201 as s6 and s5 "1".
		assertEquals("201", requests("RTR").get(0).params().get("s6"));
		assertEquals("1", requests("RTR").get(0).params().get("s5"));
		assertEquals("Balanced", text(result, R.id.tv_eq_test_question_result));
		assertEquals("6", text(result, R.id.tv_eq_test_question_fraction));
		result.findViewById(R.id.bt_eq_test_again).performClick();
		assertEquals(AtyHappyTimeEQTest.class.getName(), started(Screens.nextStarted(app, 2)));
	}

	@Test
	public void psychologyTestLoadsItsQuestionsAndShowsItsResult() throws Exception {
		// The psychology test asks GTL with s4 "10"; its three answers total 8, and RTR sends test
		// id 202.
		Activity test = open(new Intent(app, AtyHappyTimePsychologyTest.class));
		choose(test, R.id.lv_ps_test, R.id.tv_ps_test_content, R.id.tv_ps_test_question,
				"On a free day you would rather", "Go somewhere new");
		Request questions = requests("GTL").get(0);
		assertEquals("10", questions.params().get("s4"));
		assertEquals("1", questions.params().get("s5"));
		choose(test, R.id.lv_ps_test, R.id.tv_ps_test_content, R.id.tv_ps_test_question,
				"When you plan a trip you", "Just go");
		choose(test, R.id.lv_ps_test, R.id.tv_ps_test_content, R.id.tv_ps_test_question,
				"Your desk is usually", "Tidy enough");
		Intent done = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimePsychologyTestResult.class.getName(), started(done));
		assertEquals("8", done.getStringExtra("TOTALSCROE"));

		Activity result = open(done);
		assertTrue(Screens.idleUntil(() -> !text(result, R.id.tv_ps_test_question_result).isEmpty(), 10));
		assertEquals("202", requests("RTR").get(0).params().get("s6"));
		assertEquals("Adventurer", text(result, R.id.tv_ps_test_question_result));
		assertEquals("You go where your curiosity leads you.", text(result, R.id.tv_ps_test_question_result_info));
		result.findViewById(R.id.bt_ps_test_back).performClick();
		assertEquals(AtyHappyTimeMain.class.getName(), started(Screens.nextStarted(app, 2)));
	}

	@Test
	public void myPrizesListsThePrizesWonAndSaysWhenThereAreNone() throws Exception {
		// The first user has one prize row; GUA sends the user as s4.
		Activity prizes = open(new Intent(app, AtyHappyTimePrize.class));
		ListView list = (ListView) prizes.findViewById(R.id.lv_happy_time_prize_list);
		assertTrue(Screens.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 10));
		assertEquals(1, list.getAdapter().getCount());
		View prize = list.getChildAt(0);
		assertEquals("Movie ticket", ((TextView) prize.findViewById(R.id.tv_happy_time_prize_type)).getText().toString());
		assertEquals("1", ((TextView) prize.findViewById(R.id.tv_happy_time_prize_amount)).getText().toString());
		assertEquals("智慧擂台：Memory stage", ((TextView) prize.findViewById(R.id.tv_happy_time_prize_details)).getText().toString());
		assertEquals("P1020301", requests("GUA").get(0).params().get("s4"));

		((App) app).clearEmpNo();
		SettingsStore.setUserId(app, "P1020303");
		Activity none = open(new Intent(app, AtyHappyTimePrize.class));
		TextView message = (TextView) none.findViewById(R.id.tv_happy_time_prize_list_show_nomessage);
		assertTrue(Screens.idleUntil(() -> message.isShown(), 10));
		assertEquals("您還沒有中獎記錄。", message.getText().toString());
		assertEquals(View.GONE, none.findViewById(R.id.lv_happy_time_prize_list).getVisibility());
	}

	@Test
	public void scoreRulesAWrongAnswerScoresNothingAndTheTimeLimitEndsTheTest() throws Exception {
		// A wrong answer adds nothing; the right one counts, the last answer included.
		Activity test = open(iqTest(app));
		// Option "24" is the wrong answer, so only the second question's 5 counts, and the verdict
		// for 5 is "Good".
		choose(test, R.id.lv_iq_test, R.id.item_content, R.id.tv_iq_test_question,
				"What comes next: 2, 4, 8, 16, ?", "24");
		choose(test, R.id.lv_iq_test, R.id.item_content, R.id.tv_iq_test_question,
				"What comes next: 1, 1, 2, 3, 5, 8, ?", "13");
		Intent done = Screens.nextStarted(app, 2);
		assertEquals("5", done.getStringExtra("TOTALSCROE"));
		Activity result = open(done);
		assertTrue(Screens.idleUntil(() -> !text(result, R.id.tv_iq_test_question_result).isEmpty(), 10));
		assertEquals("Good", text(result, R.id.tv_iq_test_question_result));

		// When the time allowed (60 s) runs out the test ends with the score so far.
		Activity timed = open(iqTest(app));
		// One right answer is given, and the test stays on its page. After 30 s the countdown
		// label reads 00:2x or 00:3x, and no screen has started. A further 31 s brings the total
		// to 61 s, past the 60-second limit.
		choose(timed, R.id.lv_iq_test, R.id.item_content, R.id.tv_iq_test_question,
				"What comes next: 2, 4, 8, 16, ?", "32");
		assertTrue(timed.findViewById(R.id.ll_happy_time_iq_page).isShown());
		shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
		assertTrue(text(timed, R.id.tv_iq_test_limit_seconds).matches("00:[23][0-9]"));
		// A null next activity shows the timer had not ended the test at 30 s.
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
		// The time-up result carries the score so far, 5 for the one right answer, with TOPICID
		// set to the test id 101, and the test screen is finishing.
		Intent timeUp = shadowOf(app).getNextStartedActivity();
		assertEquals(AtyHappyTimeIQTestResult.class.getName(), started(timeUp));
		assertEquals("5", timeUp.getStringExtra("TOTALSCROE"));
		assertEquals("101", timeUp.getStringExtra("TOPICID"));
		assertTrue(timed.isFinishing());
	}
}
