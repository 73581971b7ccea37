/*
 * Checks a first launch, which creates the database with 25 questions and default settings. Then
 * checks a second launch over changed data, which keeps the settings and counters and feeds them
 * to the menu's statistics.
 */
package com.jaldanix.ingenifyus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;

/** The first launch, the main menu's statistics and a later launch. */
public class StartTest extends AppTest {

	@Test
	public void firstLaunchInstallsQuestionsAndDefaultSettings() {
		launch();
		assertTrue(app.getDatabasePath(Ingenify.DB_NAME).exists());
		// colorScheme 1 is the black scheme and waitTime 2 the medium wait.
		assertEquals(1, number("SELECT value FROM settings WHERE key = 'colorScheme'"));
		assertEquals(2, number("SELECT value FROM settings WHERE key = 'waitTime'"));
		assertEquals(25, number("SELECT COUNT(*) FROM questions"));
		assertTrue(shows(R.id.buttonNewGame));
		assertEquals("0/25 (0.0%)", text(R.id.statCorrectQuestions));
		// With no answers at all, the percentage still reads 0.0%.
		assertEquals("0/0 (0.0%)", text(R.id.statTotalQuestions));
	}

	@Test
	public void laterLaunchKeepsSettingsAndCounters() {
		launch();
		app.myDB.execSQL("UPDATE settings SET value = 0 WHERE key = 'colorScheme'");
		app.myDB.execSQL("UPDATE settings SET value = 3 WHERE key = 'waitTime'");
		app.myDB.execSQL("UPDATE questions SET countCorrectAnswers = 2, countTotalAnswers = 2 WHERE id = 1");
		app.myDB.execSQL("UPDATE questions SET countTotalAnswers = 1 WHERE id = 2");

		launch();
		// A later launch leaves a file at DB_TEMP in the databases folder.
		assertTrue(app.getDatabasePath(Ingenify.DB_TEMP).exists());
		assertEquals(0, number("SELECT value FROM settings WHERE key = 'colorScheme'"));
		assertEquals(3, number("SELECT value FROM settings WHERE key = 'waitTime'"));
		// Relaunching adds no second waitTime row.
		assertEquals(1, number("SELECT COUNT(*) FROM settings WHERE key = 'waitTime'"));
		// one question of 25 answered right (4.0%), two right answers of three (66.7%)
		assertEquals("1/25 (4.0%)", text(R.id.statCorrectQuestions));
		assertEquals("2/3 (66.7%)", text(R.id.statTotalQuestions));
		// colorScheme 0 gives the white menu.
		assertEquals(Color.WHITE, ((ColorDrawable) app.findViewById(R.id.LayoutMenu).getBackground()).getColor());
	}
}
