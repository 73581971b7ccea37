/*
 * Plays rounds to the score screen and checks when the name dialog appears, what it stores in the
 * highscores table, and the list on the highscores screen.
 */
package com.jaldanix.ingenifyus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;

/** Entering a qualifying score by name, and the highscores screen. */
public class HighscoreTest extends AppTest {

	EditText nameField() {
		return (EditText) shadowOf(dialog()).getView();
	}

	@Test
	public void qualifyingScoreIsEnteredByName() {
		launch();
		// Two right answers on level-1 questions score 20, the score read back below.
		playRound(R.string.NewGame, 2);
		click(R.id.Score_mainMenu);
		settle();
		assertEquals("Neuer Highscore", shadowOf(dialog()).getTitle());
		nameField().setText("Ada Lovelace of London");
		press(OK);
		assertTrue(shows(R.id.buttonNewGame));
		// The name is cut to its first 15 characters.
		assertEquals("Ada Lovelace of", string("SELECT name FROM highscores WHERE score = 20"));

		playRound(R.string.NewGame, 1);
		click(R.id.Score_mainMenu);
		settle();
		// The dialog offers the last name entered; Cancel stores no row.
		assertEquals("Ada Lovelace of", nameField().getText().toString());
		press(CANCEL);
		assertTrue(shows(R.id.buttonNewGame));
		assertEquals(1, number("SELECT COUNT(*) FROM highscores"));
	}

	@Test
	public void withTenScoresOnlyBeatingTheLowestQualifies() {
		launch();
		for (int score = 10; score <= 100; score += 10) {
			app.myDB.execSQL("INSERT INTO highscores (name, score) VALUES ('Player', ?)", new Object[] {score});
		}
		// One right answer scores 10, which only equals the lowest of the ten, so no dialog opens
		// and dialog() is still null.
		playRound(R.string.GuestGame, 1);
		click(R.id.Score_mainMenu);
		settle();
		assertTrue(shows(R.id.buttonNewGame));
		assertEquals(null, dialog());

		playRound(R.string.GuestGame, 2);
		click(R.id.Score_mainMenu);
		settle();
		assertTrue(dialog().isShowing());
	}

	@Test
	public void highscoresScreenListsTheTopTen() {
		launch();
		// Eleven rows, 0 to 100. Only the top ten show, highest first, so P0 is left out and fifth
		// place is P60.
		for (int score = 0; score <= 100; score += 10) {
			app.myDB.execSQL("INSERT INTO highscores (name, score) VALUES (?, ?)", new Object[] {"P" + score, score});
		}
		click(R.id.buttonHighscores);
		settle();
		assertEquals("1.", text(R.id.sc1));
		assertEquals("P100", text(R.id.text1));
		assertEquals("100", text(R.id.points1));
		assertEquals("P60", text(R.id.text5));
		assertEquals("P10", text(R.id.text10));
		assertEquals("10", text(R.id.points10));
		click(R.id.buttonBack);
		settle();
		assertTrue(shows(R.id.buttonNewGame));

		click(R.id.buttonHighscores);
		settle();
		back();
		assertTrue(shows(R.id.buttonNewGame));
	}
}
