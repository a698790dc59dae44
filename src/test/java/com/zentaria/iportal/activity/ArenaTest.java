/*
 * Tests the arena of the happy time feature against a PortalServer started fresh for each test.
 * Only the employee number is stored, not a full login. It opens screens with HappyTimeTest's
 * open, row, started and text helpers. It finds server calls by the operation after HappyTime.svc/
 * and checks their parameters. The PK tests answer the three questions by tapping options and
 * advancing the looper clock, then check the result intent, the GRR request, the result screen and
 * the ranking as the server's data now stands.
 */
package com.zentaria.iportal.activity;

import static com.zentaria.iportal.activity.HappyTimeTest.open;
import static com.zentaria.iportal.activity.HappyTimeTest.row;
import static com.zentaria.iportal.activity.HappyTimeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentaria.iportal.R;
import com.zentaria.iportal.Screens;
import com.zentaria.iportal.app.SettingsStore;
import com.zentaria.iportal.standin.PortalServer;
import com.zentaria.iportal.standin.Request;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The arena: my card and the ranking, a holder's detail, the VS count-down, the PK, win or lose. */
@RunWith(RobolectricTestRunner.class)
public class ArenaTest {

	private PortalServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = new PortalServer();
		server.start();
		app = RuntimeEnvironment.getApplication();
		// Only the employee number is stored. Each arena call sends it, and that is enough for the
		// server to know the player.
		SettingsStore.setUserId(app, "P1020301");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The last request the server received on this operation of the happy time service. */
	private Request last(String op) {
		Request found = null;
		for (Request request : server.requests()) {
			if (request.path().endsWith("HappyTime.svc/" + op)) {
				found = request;
			}
		}
		return found;
	}

	private static ListView ranking(Activity home) throws InterruptedException {
		ListView list = (ListView) home.findViewById(R.id.wisdom_stage_home_listview);
		// isShown is true only when the view and all its ancestors are visible. The wait therefore
		// covers the content layout appearing, the adapter being set and at least one row being
		// laid out.
		assertTrue(Screens.idleUntil(() -> home.findViewById(R.id.wisdom_home_lay_gone).isShown()
				&& list.getAdapter() != null
				&& list.getChildCount() > 0, 10));
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The PK against the holder of the Logic stage, as the VS screen opens it after its count-down. */
	private Intent pkOnLogicStage() {
		// The same extras the VS test sees the VS screen pass on: stage type 21, the holder's
		// score of 20 and time of 45 seconds. The head image URL is empty, so no image is loaded.
		return new Intent(app, AtyHappyTimeWisdomStagePK.class).putExtra("TYPEID", "21").putExtra("USERNAME", "王雅婷")
				.putExtra("LEVEL", "5").putExtra("ALLSCORE", "20").putExtra("HEADURL", "").putExtra("TIME", "45");
	}

	/** Picks the answer showing this text, and lets its colours show until the next question. */
	private static void answer(Activity pk, String question, String option) throws InterruptedException {
		// The title must show this question first, so an answer is never given to the previous
		// question while it is still on screen.
		assertTrue(Screens.idleUntil(() -> question.equals(HappyTimeTest.text(pk, R.id.wisdom_pk_title_desc)), 10));
		ListView answers = (ListView) pk.findViewById(R.id.wisdom_pk_listview);
		assertTrue(Screens.idleUntil(() -> answers.getChildCount() > 0, 10));
		((View) row(answers, R.id.wisdom_stage_answer_item_content, option)
				.findViewById(R.id.wisdom_stage_answer_item_content).getParent()).performClick();
	}

	private static void nextQuestion() {
		// Moves the looper clock 600 ms so the delayed move to the next question runs. Until then
		// the answer colours stay on screen.
		shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
	}

	@Test
	public void arenaHomeShowsMyCardAndTheRankingAndOpensVsAndMyDetail() throws Exception {
		Activity home = open(new Intent(app, AtyHappyTimeWisdomStageHome.class));
		ListView list = ranking(home);
		assertEquals("陳志明", HappyTimeTest.text(home, R.id.wisdom_home_p_name));
		// The player's card shows a score of 60 and two rates, 67% and 33%.
		assertEquals("60", HappyTimeTest.text(home, R.id.wisdom_home_p_score));
		assertEquals("67%", HappyTimeTest.text(home, R.id.wisdom_home_p_rate));
		assertEquals("33%", HappyTimeTest.text(home, R.id.wisdom_home_p_win_rate));
		assertEquals("P1020301", last("GUI").params().get("s4"));
		// GUI is made with the employee number in s4, and GRM with 1 in s6.
		assertEquals("1", last("GRM").params().get("s6"));

		assertEquals(3, list.getAdapter().getCount());
		View logic = row(list, R.id.tv_name, "Logic stage");
		assertEquals("王雅婷", text(logic, R.id.tv_rank));
		assertEquals("20", text(logic, R.id.tv_score));
		// The holder's time of 45 seconds is shown as minutes and seconds, 00:45.
		assertEquals("00:45", text(logic, R.id.tv_time));
		assertEquals("75%", text(logic, R.id.tv_xinxi));
		logic.findViewById(R.id.vs).performClick();
		// The VS screen is started by the tap, so a 2 s wait is enough.
		Intent vs = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimeWisdomStageVS.class.getName(), started(vs));
		assertEquals("21", vs.getStringExtra("TYPEID"));
		assertEquals("王雅婷", vs.getStringExtra("USERNAME"));
		assertEquals("20", vs.getStringExtra("ALLSCORE"));
		assertEquals("80%", vs.getStringExtra("WINRATE"));
		assertEquals("人力資源處", vs.getStringExtra("USERDEPT"));
		assertEquals("45", vs.getStringExtra("TIME"));

		home.findViewById(R.id.wisdom_home_p_img).performClick();
		Intent detail = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimeWisdomStagePDetail.class.getName(), started(detail));
		// Tapping the player's own picture opens the detail with flag 1 and the player's own
		// account.
		assertEquals("1", detail.getStringExtra("flag"));
		assertEquals("P1020301", detail.getStringExtra("account"));
	}

	@Test
	public void holderDetailShowsTheHoldersRecordAndStars() throws Exception {
		Intent intent = new Intent(app, AtyHappyTimeWisdomStagePDetail.class).putExtra("flag", "1")
				.putExtra("account", "P1020301");
		Activity detail = open(intent);
		assertTrue(Screens.idleUntil(() -> !HappyTimeTest.text(detail, R.id.wisdom_user_name_tx).isEmpty(), 10));
		assertEquals("陳志明", HappyTimeTest.text(detail, R.id.wisdom_user_name_tx));
		assertEquals("資訊技術處", HappyTimeTest.text(detail, R.id.wisdom_user_userdept_tx));
		assertEquals("60", HappyTimeTest.text(detail, R.id.wisdom_user_score));
		assertEquals("6", HappyTimeTest.text(detail, R.id.wisdom_user_all_num));
		// The star images show the level: the second is visible and the third is gone. The start
		// button is hidden on this detail.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.wisdom_detail_img_two).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.wisdom_detail_img_three).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.wisdom_stage_start_btn).getVisibility());
		// The flag from the intent is sent on as s5 of GUI.
		assertEquals("1", last("GUI").params().get("s5"));
	}

	@Test
	public void vsShowsBothPlayersAndStartsThePkAfterFiveSeconds() throws Exception {
		Intent intent = new Intent(app, AtyHappyTimeWisdomStageVS.class).putExtra("TYPEID", "21")
				.putExtra("USERNAME", "王雅婷").putExtra("LEVEL", "5").putExtra("ALLSCORE", "20").putExtra("HEADURL", "")
				.putExtra("WINRATE", "80%").putExtra("USERDEPT", "人力資源處").putExtra("TIME", "45");
		Activity vs = open(intent);
		assertTrue(Screens.idleUntil(() -> !HappyTimeTest.text(vs, R.id.widdom_vs_user_name).isEmpty(), 10));
		assertEquals("陳志明", HappyTimeTest.text(vs, R.id.widdom_vs_user_name));
		assertEquals("王雅婷", HappyTimeTest.text(vs, R.id.widdom_vs_stage_name));
		assertEquals("80%", HappyTimeTest.text(vs, R.id.widdom_vs_stage_rate));
		// Nothing has started before the count-down, so an early start would fail here.
		assertNull(shadowOf(app).getNextStartedActivity());

		// Advancing the clock 5 s runs the delayed start of the PK. The VS screen then finishes,
		// so going back skips it.
		shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
		Intent pk = shadowOf(app).getNextStartedActivity();
		assertEquals(AtyHappyTimeWisdomStagePK.class.getName(), started(pk));
		assertEquals("21", pk.getStringExtra("TYPEID"));
		assertEquals("20", pk.getStringExtra("ALLSCORE"));
		assertEquals("45", pk.getStringExtra("TIME"));
		assertTrue(vs.isFinishing());
	}

	@Test
	public void pkWonTakesTheStageAndItsPrize() throws Exception {
		Activity pk = open(pkOnLogicStage());
		// The PK content is shown only after its questions have loaded.
		assertTrue(Screens.idleUntil(() -> pk.findViewById(R.id.wisdom_pk_relative_gone).isShown(), 10));
		assertEquals("00:45", HappyTimeTest.text(pk, R.id.wisdom_pk_stage_use_time));
		answer(pk, "What comes next: 3, 6, 12, 24, ?", "48");
		// Three questions in all. One right answer gives 10 points, so three right give 30, above
		// the holder's 20.
		assertEquals("3", HappyTimeTest.text(pk, R.id.wisdom_pk_stage_answer_num_all));
		assertEquals("10", HappyTimeTest.text(pk, R.id.wisdom_pk_user_score));
		nextQuestion();
		answer(pk, "If all cats are animals and Tom is a cat, Tom is", "An animal");
		nextQuestion();
		answer(pk, "Which number is the odd one out: 2, 3, 5, 9, 11?", "9");
		nextQuestion();
		// After the third answer and its pause, the win screen is started with the player's 30 and
		// the stage's prize of 50 Points.
		Intent won = Screens.nextStarted(app, 5);
		assertEquals(AtyHappyTimeWisdomPkTrue.class.getName(), started(won));
		assertEquals("30", won.getStringExtra("MYSCORE"));
		assertEquals("50", won.getStringExtra("NUM"));
		assertEquals("Points", won.getStringExtra("REWARDTYPE"));
		Request result = last("GRR");
		// GRR carries, as the exact string below, the answers given in s7, the stage type in s8
		// and the number right in s9.
		assertEquals("3011:3011-2;3012:3012-1;3013:3013-1;", result.params().get("s7"));
		assertEquals("21", result.params().get("s8"));
		assertEquals("3", result.params().get("s9"));

		Activity win = open(won);
		assertEquals("Points", HappyTimeTest.text(win, R.id.wisdom_pk_result_type));
		assertEquals("30", HappyTimeTest.text(win, R.id.wisdom_user_score_true));
		win.findViewById(R.id.wisdom_pk_result_true_left).performClick();
		Intent back = Screens.nextStarted(app, 2);
		// The left button on the win screen leads back to the arena home.
		assertEquals(AtyHappyTimeWisdomStageHome.class.getName(), started(back));

		// The ranking now shows me as the holder of the Logic stage, with my score.
		View logic = row(ranking(open(back)), R.id.tv_name, "Logic stage");
		assertEquals("陳志明", text(logic, R.id.tv_rank));
		assertEquals("30", text(logic, R.id.tv_score));
	}

	@Test
	public void pkLostWithAWrongAnswerShowsBothScoresAndLeadsBack() throws Exception {
		Activity pk = open(pkOnLogicStage());
		// 36 is wrong, so the score stays 0. The idle lets the list redraw, showing the wrong pick
		// and the right answer (48) in their two colours.
		answer(pk, "What comes next: 3, 6, 12, 24, ?", "36");
		assertEquals("0", HappyTimeTest.text(pk, R.id.wisdom_pk_user_score));
		ListView answers = (ListView) pk.findViewById(R.id.wisdom_pk_listview);
		shadowOf(Looper.getMainLooper()).idle();
		int wrong = ((TextView) row(answers, R.id.wisdom_stage_answer_item_content, "36")
				.findViewById(R.id.wisdom_stage_answer_item_content)).getCurrentTextColor();
		int right = ((TextView) row(answers, R.id.wisdom_stage_answer_item_content, "48")
				.findViewById(R.id.wisdom_stage_answer_item_content)).getCurrentTextColor();
		assertEquals(app.getResources().getColor(R.color.wisdom_stage_wrong_answer), wrong);
		assertEquals(app.getResources().getColor(R.color.wisdom_stage_colour7), right);
		nextQuestion();
		answer(pk, "If all cats are animals and Tom is a cat, Tom is", "A dog");
		nextQuestion();
		answer(pk, "Which number is the odd one out: 2, 3, 5, 9, 11?", "9");
		// Wrong, wrong, right gives 10, below the holder's 20, so the lose screen starts and GRR's
		// s9 is 1.
		nextQuestion();
		Intent lost = Screens.nextStarted(app, 5);
		assertEquals(AtyHappyTimeWisdomPkFalse.class.getName(), started(lost));
		assertEquals("10", lost.getStringExtra("MYSCORE"));
		assertEquals("1", last("GRR").params().get("s9"));

		Activity lose = open(lost);
		assertEquals("10", HappyTimeTest.text(lose, R.id.wisdom_user_score));
		// The lose screen shows the holder's score and time next to the player's.
		assertEquals("20", HappyTimeTest.text(lose, R.id.wisdom_winer_score));
		assertEquals("00:45", HappyTimeTest.text(lose, R.id.wisdom_winer_time));
		lose.findViewById(R.id.wisdom_pk_false_btn_right).performClick();
		// The right button goes to the happy time main screen and the left one to the arena home.
		assertEquals(AtyHappyTimeMain.class.getName(), started(Screens.nextStarted(app, 2)));
		lose.findViewById(R.id.wisdom_pk_false_btn_left).performClick();
		Intent arena = Screens.nextStarted(app, 2);
		assertEquals(AtyHappyTimeWisdomStageHome.class.getName(), started(arena));

		// The holder has defended the stage: still the holder, one more challenge won.
		View logic = row(ranking(open(arena)), R.id.tv_name, "Logic stage");
		assertEquals("王雅婷", text(logic, R.id.tv_rank));
		// The holder's rate moves from the 75% shown before to 80%.
		assertEquals("80%", text(logic, R.id.tv_xinxi));
	}
}
