/*
 * Base for the Robolectric tests. Subclasses start Ingenify through create() or launch(), act
 * through clicks, Back and dialog buttons, and check the screen and the app's SQLite database
 * through the query helpers. Steps the app posts to the main looper run only inside idle() or
 * settle(), so most actions are followed by settle(). Every helper works on the field app, which
 * create() sets.
 */
package com.jaldanix.ingenifyus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the app as a user does: starts it from its launcher, clicks views, presses Back and
 * lets the main looper run the delayed steps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Indexes 0 to 3 stand for the correct column's values 1 to 4, as answer() reads them.
	 */
	static final int[] ANSWERS = {R.id.AnswerA, R.id.AnswerB, R.id.AnswerC, R.id.AnswerD};

	/**
	 * Null until create() runs; each later create() replaces it.
	 */
	Ingenify app;

	/** Creates the activity that the launcher starts, without running the main looper. */
	ActivityController<Ingenify> create() {
		Context context = RuntimeEnvironment.getApplication();
		// The assertion fails unless the manifest's launcher entry is Ingenify.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Ingenify.class.getName(), launcher.getComponent().getClassName());
		// Only onCreate has run, so a test can inspect the first layout before start and resume.
		ActivityController<Ingenify> controller = Robolectric.buildActivity(Ingenify.class, launcher).create();
		app = controller.get();
		return controller;
	}

	void launch() {
		create().start().postCreate(null).resume().visible();
	}

	void click(int id) {
		app.findViewById(id).performClick();
	}

	/** Clicks the view that shows the given string resource, for the buttons without an id. */
	void clickText(int string) {
		ArrayList<View> found = new ArrayList<View>();
		// Searches the whole decor view for the localised text and clicks the first match; if
		// nothing matches, get(0) throws IndexOutOfBoundsException.
		app.getWindow().getDecorView().findViewsWithText(found, app.getString(string), View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	/** Runs every step that falls due within the next ms milliseconds. */
	void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs every pending step, and the steps that these post in turn. */
	void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// runToEndOfTasks runs everything queued, delayed tasks included, and advances the clock.
		// Tasks posted meanwhile can remain, so the loop repeats until no task is scheduled.
		do {
			looper.runToEndOfTasks();
		} while (!looper.getNextScheduledTaskTime().isZero());
	}

	void back() {
		// Both events are sent because an Activity's default Back handling runs on the key-up that
		// follows a tracked key-down.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	String text(int id) {
		return ((TextView) app.findViewById(id)).getText().toString();
	}

	boolean shows(int id) {
		// A view is found only in the current view tree, so this tells which screen is showing.
		return app.findViewById(id) != null;
	}

	/** The drawable resource that a view's background was made from. */
	int background(int id) {
		return shadowOf(app.findViewById(id).getBackground()).getCreatedFromResId();
	}

	String page(int webView) {
		return shadowOf((WebView) app.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	List<String> adKeywords() {
		// Copies the keywords of the request last passed to loadAd, in the order they were added;
		// throws NullPointerException if no ad was loaded.
		return new ArrayList<String>(((AdView) app.findViewById(R.id.adView)).request.keywords);
	}

	int number(String sql, String... args) {
		return Integer.parseInt(string(sql, args));
	}

	/** The first column of the first row of a query on the app's database. */
	String string(String sql, String... args) {
		// The query must return a row; with none, getString throws.
		Cursor cursor = app.myDB.rawQuery(sql, args);
		cursor.moveToFirst();
		String value = cursor.getString(0);
		cursor.close();
		return value;
	}

	/** The four answers of the question on screen, as the database holds them. */
	List<String> answersShown() {
		// Matches on the question's text, so this relies on no two questions sharing a text.
		Cursor cursor = app.myDB.rawQuery("SELECT answerA, answerB, answerC, answerD FROM questions WHERE question = ?",
				new String[] {text(R.id.Question)});
		cursor.moveToFirst();
		List<String> answers = Arrays.asList(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3));
		cursor.close();
		return answers;
	}

	/** Taps the right or a wrong answer of the question on screen and returns the tapped button. */
	int answer(boolean right) {
		int correct = number("SELECT correct FROM questions WHERE question = ?", text(R.id.Question));
		// For a wrong tap, correct % 4 picks the next button round. With correct 3, AnswerC is
		// right and AnswerD wrong; with correct 4, AnswerD is right and AnswerA wrong (4 % 4 = 0).
		int button = ANSWERS[(right ? correct - 1 : correct % 4)];
		click(button);
		return button;
	}

	/**
	 * Plays a round from the main menu's button (a string resource) to the score screen,
	 * answering the first right questions rightly and the rest wrongly.
	 */
	void playRound(int startButton, int right) {
		clickText(startButton);
		settle();
		// A round has twenty questions, so after the twentieth Next the score screen is showing.
		for (int i = 0; i < 20; i++) {
			answer(i < right);
			settle();
			click(R.id.Next);
			settle();
		}
	}

	AlertDialog dialog() {
		// This may be a dialog shown and dismissed earlier in the test, or null if none was shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(int which) {
		dialog().getButton(which).performClick();
		settle();
	}

	static final int OK = DialogInterface.BUTTON_POSITIVE;
	static final int CANCEL = DialogInterface.BUTTON_NEGATIVE;
}
