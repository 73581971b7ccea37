/*
 * Plays rounds through the UI and checks which questions are asked and in what order, by level and
 * by past answers. Also covers the scoring and counters written to the questions table, the ad
 * keywords, quitting and the German texts.
 */
package com.jaldanix.ingenifyus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Normal and guest rounds, answering, the round's end and quitting. */
public class RoundTest extends AppTest {

	@Test
	public void normalRoundAsksFourQuestionsPerLevelAndEndsOnTheScore() {
		launch();
		click(R.id.buttonNewGame);
		settle();
		List<Integer> levels = new ArrayList<Integer>();
		int points = 0;
		List<String> answers = null;
		for (int i = 1; i <= 20; i++) {
			int level = number("SELECT level FROM questions WHERE question = ?", text(R.id.Question));
			levels.add(level);
			assertEquals(i + "/20", text(R.id.QuestionsCount));
			answers = answersShown();
			// The ad request's keywords are the four answers on screen, both before and after the
			// answer is scored.
			assertEquals(answers, adKeywords());
			// Odd-numbered questions are answered rightly, which is two of the four at each level.
			boolean right = i % 2 == 1;
			answer(right);
			settle();
			// A right answer is worth ten times its level. Five levels of four questions give at
			// most 4 × 10 × (1+2+3+4+5) = 600, and two right per level give 300.
			if (right) points += level * 10;
			assertEquals(points + "/600", text(R.id.PointsCount));
			assertEquals(answers, adKeywords());
			click(R.id.Next);
			settle();
		}
		List<Integer> expected = new ArrayList<Integer>();
		for (int level = 1; level <= 5; level++) for (int n = 0; n < 4; n++) expected.add(level);
		assertEquals(expected, levels);
		assertEquals(300, points);
		assertEquals("You have scored 300 points and answered 10 out of 20 questions correctly!", text(R.id.Score_Text));
		assertEquals("20/20", text(R.id.QuestionsCount));
		assertEquals("300/600", text(R.id.PointsCount));
		assertEquals(answers, adKeywords());
		// Each question shown counts once in countTotalAnswers; only right answers add to
		// countCorrectAnswers.
		assertEquals(20, number("SELECT SUM(countTotalAnswers) FROM questions"));
		assertEquals(10, number("SELECT SUM(countCorrectAnswers) FROM questions"));
	}

	@Test
	public void answersAreMarkedAndExplained() {
		launch();
		click(R.id.buttonNewGame);
		settle();
		String question = text(R.id.Question);
		// The question already counts as answered while it is shown, before any tap.
		assertEquals(1, number("SELECT countTotalAnswers FROM questions WHERE question = ?", question));
		int right = answer(true);
		assertEquals(R.drawable.button33b5e5, background(right));
		// a second tap while the first is being scored changes nothing
		int other = right == R.id.AnswerA ? R.id.AnswerB : R.id.AnswerA;
		click(other);
		// After waitLong the scoring is done: the right button turns button99cc00, and the second
		// tap left no highlight.
		idle(app.waitLong);
		assertEquals(R.drawable.button99cc00, background(right));
		assertFalse(R.drawable.button33b5e5 == background(other));
		assertEquals(1, number("SELECT countCorrectAnswers FROM questions WHERE question = ?", question));

		// After waitMiddle more, the evaluation screen shows the question and its explanation from
		// the database.
		idle(app.waitMiddle);
		assertEquals("10/600", text(R.id.PointsCount));
		assertEquals(question, text(R.id.Eval_Question));
		String explanation = string("SELECT explanation FROM questions WHERE question = ?", question);
		assertTrue(page(R.id.Eval_WebView_Explanation).contains(explanation));

		click(R.id.Next);
		settle();
		question = text(R.id.Question);
		int correct = number("SELECT correct FROM questions WHERE question = ?", question);
		int wrong = answer(false);
		idle(app.waitLong);
		// A wrong tap turns that button buttonff4400 and also marks the right button with
		// button99cc00.
		assertEquals(R.drawable.buttonff4400, background(wrong));
		assertEquals(R.drawable.button99cc00, background(ANSWERS[correct - 1]));
		assertEquals(0, number("SELECT countCorrectAnswers FROM questions WHERE question = ?", question));
		settle();
		assertEquals("10/600", text(R.id.PointsCount));
	}

	@Test
	public void leastRightThenLeastAnsweredQuestionComesFirst() {
		launch();
		// Every level-1 question has one right answer, while ids 2 and 3 have none right, from 3
		// and 2 answers. The round starts at level 1 with the least-right questions, and id 3 wins
		// on fewer answers; being shown raises its count from 2 to 3.
		app.myDB.execSQL("UPDATE questions SET countCorrectAnswers = 1, countTotalAnswers = 1 WHERE level = 1");
		app.myDB.execSQL("UPDATE questions SET countCorrectAnswers = 0, countTotalAnswers = 3 WHERE id = 2");
		app.myDB.execSQL("UPDATE questions SET countCorrectAnswers = 0, countTotalAnswers = 2 WHERE id = 3");
		click(R.id.buttonNewGame);
		settle();
		assertEquals(string("SELECT question FROM questions WHERE id = 3"), text(R.id.Question));
		assertEquals(3, number("SELECT countTotalAnswers FROM questions WHERE id = 3"));
	}

	@Test
	public void guestRoundsRepeatNoQuestionAndWriteNoCounter() {
		launch();
		for (int round = 0; round < 2; round++) {
			clickText(R.string.GuestGame);
			settle();
			Set<String> asked = new HashSet<String>();
			for (int i = 0; i < 20; i++) {
				// Set.add returns false on a repeat, so no question may come twice in a round.
				assertTrue(asked.add(text(R.id.Question)));
				answer(true);
				settle();
				click(R.id.Next);
				settle();
			}
			assertEquals("600/600", text(R.id.PointsCount));
			back();
			press(OK);
		}
		// Guest rounds leave both counters at zero, so the menu's statistics stay at 0/25.
		assertEquals(0, number("SELECT SUM(countTotalAnswers) + SUM(countCorrectAnswers) FROM questions"));
		assertEquals("0/25 (0.0%)", text(R.id.statCorrectQuestions));
	}

	@Test
	public void quittingARoundAsksAndStopsItsPendingSteps() {
		launch();
		click(R.id.buttonNewGame);
		settle();
		String first = text(R.id.Question);
		answer(true);
		back();
		assertEquals("Quit?", shadowOf(dialog()).getTitle());
		assertEquals("Back To Main Menu?", shadowOf(dialog()).getMessage());
		// Cancel keeps the round; press() settles, so the pending scoring still leads to the
		// evaluation screen.
		press(CANCEL);
		assertEquals(first, text(R.id.Eval_Question));

		click(R.id.Next);
		settle();
		String second = text(R.id.Question);
		answer(true);
		back();
		// OK before the scoring ran drops the pending steps, so the second question stays unscored
		// although shown. That gives 1 right of 2 answered (50.0%) and 1 of 25 questions right
		// (4.0%).
		press(OK);
		assertTrue(shows(R.id.buttonNewGame));
		assertEquals(0, number("SELECT countCorrectAnswers FROM questions WHERE question = ?", second));
		assertEquals("1/25 (4.0%)", text(R.id.statCorrectQuestions));
		assertEquals("1/2 (50.0%)", text(R.id.statTotalQuestions));

		click(R.id.buttonNewGame);
		settle();
		answer(false);
		settle();
		// The evaluation screen's ExitButton asks the same question as Back.
		click(R.id.ExitButton);
		press(OK);
		assertTrue(shows(R.id.buttonNewGame));
	}

	@Test
	@Config(qualifiers = "de")
	public void germanLocaleScoresAndAsksInGerman() {
		launch();
		// Four right level-1 answers give the 40 points in the German score text.
		playRound(R.string.GuestGame, 4);
		assertEquals("Du hast 40 Punkte erreicht und 4 von 20 Fragen korrekt beantwortet!", text(R.id.Score_Text));
		back();
		assertEquals("Beenden?", shadowOf(dialog()).getTitle());
		assertEquals("Zur\u00fcck zum Hauptmen\u00fc?", shadowOf(dialog()).getMessage());
	}
}
