/*
 * Stand-in for the app's portal server (test code, not part of the app): the data of its happy
 * time service (appframe/Part5/HappyTime.svc), loaded from its starting data file
 * standin/happytime.properties (stubs/data).
 */
package com.zentaria.iportal.standin;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The tests with their questions and result scales, who liked them, the arena's stages with their
 * holders, each user's arena record and prizes. Each PortalServer loads a fresh copy; its happy
 * time endpoints change only that copy and lock this object while they read or change it.
 */
final class HappyTimeData {

	static final String FILE = "/standin/happytime.properties";
	static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

	/** One answer: its id (question id "-" order), order (1, 2, ...), text and score. */
	static final class Answer {
		String id;
		String order;
		String text;
		int score;
	}

	static final class Question {
		String id;
		String title;
		final List<Answer> answers = new ArrayList<Answer>();
	}

	/** One result of a scale: the scores from low to high read as result. */
	static final class Result {
		int low;
		int high;
		String result;
		String meaning;
	}

	static final class Test {
		String id;
		String stype;
		String typeId;
		String typeName;
		String name;
		String seconds;
		int taken;
		String isNew;
		final Set<String> likes = new LinkedHashSet<String>();
		final List<Question> questions = new ArrayList<Question>();
		List<Result> scale;
	}

	static final class Stage {
		String typeId;
		String name;
		Test test;
		String holder;
		int score;
		int seconds;
		LocalDate since;
		int challenges;
		int defended;
		String prize;
		String prizes;
	}

	/** A user's arena record. */
	static final class Arena {
		int level = 1;
		int score;
		int right;
		int answered;
		int wins;
		int games;
	}

	static final class Prize {
		String what;
		String count;
		String from;
		String time;
	}

	int pageSize;
	final Map<String, Test> tests = new LinkedHashMap<String, Test>();
	final Map<String, Stage> stages = new LinkedHashMap<String, Stage>();
	final Map<String, Arena> arenas = new LinkedHashMap<String, Arena>();
	final Map<String, List<Prize>> prizes = new LinkedHashMap<String, List<Prize>>();

	static HappyTimeData load() throws IOException {
		Properties file = DataFile.load(FILE);
		HappyTimeData data = new HappyTimeData();
		data.pageSize = Integer.parseInt(file.getProperty("pageSize"));
		for (String id : list(file.getProperty("tests"), ",")) {
			String[] head = file.getProperty("test." + id).split("\\|");
			Test test = new Test();
			test.id = id;
			test.stype = head[0];
			test.typeId = head[1];
			test.typeName = head[2];
			test.name = head[3];
			test.seconds = head[4];
			test.taken = Integer.parseInt(file.getProperty("test." + id + ".taken"));
			test.isNew = file.getProperty("test." + id + ".new");
			test.likes.addAll(list(file.getProperty("test." + id + ".likes"), ","));
			for (String questionId : list(file.getProperty("test." + id + ".questions"), ",")) {
				test.questions.add(question(questionId, file.getProperty("question." + questionId)));
			}
			test.scale = scale(file.getProperty("scale." + file.getProperty("test." + id + ".scale")));
			data.tests.put(id, test);
		}
		for (String typeId : list(file.getProperty("stages"), ",")) {
			String key = "stage." + typeId + ".";
			Stage stage = new Stage();
			stage.typeId = typeId;
			stage.name = file.getProperty(key + "name");
			stage.test = data.tests.get(file.getProperty(key + "test"));
			stage.holder = file.getProperty(key + "holder");
			stage.score = Integer.parseInt(file.getProperty(key + "score"));
			stage.seconds = Integer.parseInt(file.getProperty(key + "seconds"));
			stage.since = LocalDate.parse(file.getProperty(key + "since"), DAY);
			stage.challenges = Integer.parseInt(file.getProperty(key + "challenges"));
			stage.defended = Integer.parseInt(file.getProperty(key + "defended"));
			stage.prize = file.getProperty(key + "prize");
			stage.prizes = file.getProperty(key + "prizes");
			data.stages.put(typeId, stage);
		}
		for (String name : file.stringPropertyNames()) {
			if (name.startsWith("arena.")) {
				String[] v = file.getProperty(name).split("\\|");
				Arena arena = new Arena();
				arena.level = Integer.parseInt(v[0]);
				arena.score = Integer.parseInt(v[1]);
				arena.right = Integer.parseInt(v[2]);
				arena.answered = Integer.parseInt(v[3]);
				arena.wins = Integer.parseInt(v[4]);
				arena.games = Integer.parseInt(v[5]);
				data.arenas.put(name.substring("arena.".length()), arena);
			} else if (name.startsWith("prizes.")) {
				List<Prize> won = new ArrayList<Prize>();
				for (String text : list(file.getProperty(name), ";")) {
					String[] v = text.split("\\|");
					Prize prize = new Prize();
					prize.what = v[0];
					prize.count = v[1];
					prize.from = v[2];
					prize.time = v[3];
					won.add(prize);
				}
				data.prizes.put(name.substring("prizes.".length()), won);
			}
		}
		return data;
	}

	private static Question question(String id, String text) {
		String[] parts = text.split("\\|");
		Question question = new Question();
		question.id = id;
		question.title = parts[0];
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].lastIndexOf('=');
			Answer answer = new Answer();
			answer.order = String.valueOf(i);
			answer.id = id + "-" + i;
			answer.text = parts[i].substring(0, eq);
			answer.score = Integer.parseInt(parts[i].substring(eq + 1));
			question.answers.add(answer);
		}
		return question;
	}

	private static List<Result> scale(String text) {
		List<Result> scale = new ArrayList<Result>();
		for (String item : list(text, ";")) {
			String[] v = item.split("\\|");
			String[] range = v[0].split("-");
			Result result = new Result();
			result.low = Integer.parseInt(range[0]);
			result.high = Integer.parseInt(range[1]);
			result.result = v[1];
			result.meaning = v[2];
			scale.add(result);
		}
		return scale;
	}

	private static List<String> list(String text, String separator) {
		List<String> items = new ArrayList<String>();
		if (text != null) {
			for (String item : text.split(separator)) {
				if (!item.trim().isEmpty()) {
					items.add(item.trim());
				}
			}
		}
		return items;
	}

	/** The quiz list: the tests of this stype that are not an arena stage's test, in file order. */
	List<Test> quizzes(String stype) {
		List<Test> quizzes = new ArrayList<Test>();
		for (Test test : tests.values()) {
			if (test.stype.equals(stype) && stageOf(test) == null) {
				quizzes.add(test);
			}
		}
		return quizzes;
	}

	Stage stageOf(Test test) {
		for (Stage stage : stages.values()) {
			if (stage.test == test) {
				return stage;
			}
		}
		return null;
	}

	/** A user's arena record; a user who never played starts at level 1 with nothing. */
	Arena arena(String empNo) {
		Arena arena = arenas.get(empNo);
		if (arena == null) {
			arena = new Arena();
			arenas.put(empNo, arena);
		}
		return arena;
	}

	List<Prize> prizes(String empNo) {
		List<Prize> won = prizes.get(empNo);
		if (won == null) {
			won = new ArrayList<Prize>();
			prizes.put(empNo, won);
		}
		return won;
	}

	/** A count out of a total as a whole percentage, "0%" when the total is 0. */
	static String percent(int count, int total) {
		return (total == 0 ? 0 : Math.round(count * 100f / total)) + "%";
	}
}
