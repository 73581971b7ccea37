/*
 * Prepares a user database that differs from the bundled asset, then launches and waits for the
 * main menu. The launch must restore the asset's question rows while keeping the user's counters
 * and settings.
 */
package com.jaldanix.ingenifyus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A later launch with a changed question set syncs the user's database. */
public class UpdateTest extends AppTest {

	@Test
	public void changedQuestionSetIsSyncedBehindAProgressBar() throws Exception {
		File user = RuntimeEnvironment.getApplication().getDatabasePath(Ingenify.DB_NAME);
		user.getParentFile().mkdirs();
		// Copying before the activity exists makes the launch find an existing database, as a
		// later launch does.
		Files.copy(Paths.get("src/main/assets", Ingenify.DB_NAME), user.toPath());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(user.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("DELETE FROM questions WHERE id IN (24, 25)");
		db.execSQL("INSERT INTO questions (id, level, question) VALUES (99, 1, 'Gone from the asset')");
		db.execSQL("UPDATE questions SET question = 'Stale', countCorrectAnswers = 2, countTotalAnswers = 3 WHERE id = 1");
		// The asset copy has no settings table, or this CREATE TABLE would fail. It is given
		// non-default values so that their survival shows.
		db.execSQL("CREATE TABLE settings (id INTEGER PRIMARY KEY AUTOINCREMENT, key CHAR(64), value INTEGER)");
		db.execSQL("INSERT INTO settings (key, value) VALUES ('colorScheme', 0), ('waitTime', 3)");
		db.close();

		ActivityController<Ingenify> controller = create();
		ProgressBar progressBar = (ProgressBar) app.findViewById(R.id.progressBar);
		// After onCreate alone, the bar's maximum is 25, the asset's question count.
		assertEquals(25, progressBar.getMax());
		controller.start().postCreate(null).resume().visible();
		long deadline = System.currentTimeMillis() + 20000;
		// Waits in wall-clock time, up to 20 seconds, running the main looper's due steps every 10
		// ms; idle(0) runs them without advancing the clock.
		while (!shows(R.id.buttonNewGame) && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			idle(0);
		}

		assertTrue(shows(R.id.buttonNewGame));
		assertTrue("the sync closes its per-row cursors", app.t.isClosed());
		// Rows 24 and 25 are back, and row 99, absent from the asset, is gone.
		assertEquals(25, number("SELECT COUNT(*) FROM questions WHERE id BETWEEN 1 AND 25"));
		assertEquals(25, number("SELECT COUNT(*) FROM questions"));
		// Row 1's text comes from the asset, while its counters keep the user's 2 and 3.
		assertEquals("How many days are there in a week?", string("SELECT question FROM questions WHERE id = 1"));
		assertEquals(2, number("SELECT countCorrectAnswers FROM questions WHERE id = 1"));
		assertEquals(3, number("SELECT countTotalAnswers FROM questions WHERE id = 1"));
		assertEquals(0, number("SELECT value FROM settings WHERE key = 'colorScheme'"));
		assertEquals(3, number("SELECT value FROM settings WHERE key = 'waitTime'"));
		// Row 1's 2 right of 3 gives 1 of 25 questions right and 2/3 answers (66.7%).
		assertEquals("1/25 (4.0%)", text(R.id.statCorrectQuestions));
		assertEquals("2/3 (66.7%)", text(R.id.statTotalQuestions));
	}
}
