/*
 * Checks that the options screens store the colour scheme and wait time in the settings table and
 * mark the chosen button with button33b5e5. Also checks that each choice is applied to the menus
 * and to the round's timing, along with help, the store links and where Back leads.
 */
package com.jaldanix.ingenifyus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.widget.Button;

import org.junit.Test;

/** Options, colour scheme, wait time, help, sister apps, Back and exit. */
public class OptionsTest extends AppTest {

	/**
	 * The cast assumes the menu's background is a plain ColorDrawable.
	 */
	int menuColour() {
		return ((ColorDrawable) app.findViewById(R.id.LayoutMenu).getBackground()).getColor();
	}

	int setting(String key) {
		return number("SELECT value FROM settings WHERE key = ?", key);
	}

	@Test
	public void colourSchemeIsStoredAndDrawn() {
		launch();
		// Black, stored as colorScheme 1, is the first-launch default.
		assertEquals(Color.BLACK, menuColour());
		click(R.id.buttonOptions);
		settle();
		click(R.id.buttonTheme);
		settle();
		assertEquals(R.drawable.button33b5e5, background(R.id.buttonBlack));
		click(R.id.buttonWhite);
		// White is stored as 0 and applied at once, before the options are left.
		assertEquals(0, setting("colorScheme"));
		assertEquals(R.drawable.button33b5e5, background(R.id.buttonWhite));
		assertEquals(Color.WHITE, menuColour());
		click(R.id.buttonBack);
		settle();
		click(R.id.buttonBack);
		settle();
		assertEquals(Color.WHITE, menuColour());
		// In the white scheme the button text must not stay white.
		assertNotEquals(Color.WHITE, ((Button) app.findViewById(R.id.buttonNewGame)).getCurrentTextColor());

		click(R.id.buttonOptions);
		settle();
		click(R.id.buttonTheme);
		settle();
		click(R.id.buttonBlack);
		assertEquals(1, setting("colorScheme"));
		assertEquals(R.drawable.button33b5e5, background(R.id.buttonBlack));
		back();
		back();
		assertEquals(Color.BLACK, menuColour());
		// Back twice returns the same way as the Back buttons. The black scheme redraws buttons
		// with button000000 and white text.
		assertEquals(R.drawable.button000000, background(R.id.buttonNewGame));
		assertEquals(Color.WHITE, ((Button) app.findViewById(R.id.buttonNewGame)).getCurrentTextColor());
	}

	@Test
	public void waitTimeIsStoredAndTimesTheNextRound() {
		launch();
		click(R.id.buttonOptions);
		settle();
		click(R.id.buttonWaitTime);
		settle();
		assertEquals(R.drawable.button33b5e5, background(R.id.buttonWaitTimeMedium));
		click(R.id.buttonWaitTimeLong);
		// Long, medium and short are stored as 3, 2 and 1; medium is the default.
		assertEquals(3, setting("waitTime"));
		assertEquals(R.drawable.button33b5e5, background(R.id.buttonWaitTimeLong));
		click(R.id.buttonWaitTimeMedium);
		assertEquals(2, setting("waitTime"));
		click(R.id.buttonWaitTimeShort);
		assertEquals(1, setting("waitTime"));
		assertEquals(R.drawable.button33b5e5, background(R.id.buttonWaitTimeShort));
		click(R.id.buttonBack);
		settle();
		click(R.id.buttonBack);
		settle();

		click(R.id.buttonNewGame);
		settle();
		// Under Robolectric, SystemClock follows the looper's clock, which moves only through
		// idle, so these readings measure the app's delays.
		long tapped = SystemClock.uptimeMillis();
		int button = answer(true);
		while (background(button) == R.drawable.button33b5e5) idle(1);
		long marked = SystemClock.uptimeMillis() - tapped;
		while (!shows(R.id.Eval_Question)) idle(1);
		long explained = SystemClock.uptimeMillis() - tapped;
		// short: scored after 350 ms, explained after 350 + 550 ms (medium: 800 and 1800 ms); the
		// redrawn frames may add a few milliseconds
		assertTrue(marked + " ms", marked >= 350 && marked < 550);
		assertTrue(explained + " ms", explained >= 900 && explained < 1100);
	}

	@Test
	public void helpShowsTheHelpTextInTheScheme() {
		launch();
		click(R.id.buttonOptions);
		settle();
		click(R.id.buttonHelp);
		settle();
		String page = page(R.id.help);
		assertTrue(page.contains(app.getString(R.string.help)));
		// The help page is drawn in the black scheme, with a black background and white text.
		assertTrue(page.contains("bgcolor=#000000 text=#ffffff"));
	}

	@Test
	public void sisterAppButtonsOpenTheirStorePages() {
		launch();
		int[] buttons = {R.id.buttonStadt, R.id.buttonPromi, R.id.buttonFilm};
		String[] pages = {"com.jaldanix.en.city", "com.jaldanix.en.celebrity", "com.jaldanix.en.movie"};
		for (int i = 0; i < 3; i++) {
			click(buttons[i]);
			// Each call takes the next started intent off the queue, so each pass reads the intent
			// its own click started.
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=" + pages[i], intent.getDataString());
		}
	}

	@Test
	public void backLeadsUpAndLeavesFromTheMainMenu() {
		launch();
		click(R.id.buttonOptions);
		settle();
		// Each pair holds a sub-menu's button and a view found only on that sub-menu.
		int[][] subMenus = {{R.id.buttonTheme, R.id.buttonWhite}, {R.id.buttonWaitTime, R.id.buttonWaitTimeShort}, {R.id.buttonHelp, R.id.help}};
		for (int[] subMenu : subMenus) {
			click(subMenu[0]);
			settle();
			assertTrue(shows(subMenu[1]));
			back();
			assertTrue(shows(R.id.buttonTheme));
		}
		back();
		assertTrue(shows(R.id.buttonNewGame));
		back();
		assertTrue(app.isFinishing());

		// A second launch builds a new activity into app.
		launch();
		clickText(R.string.Exit);
		// Exit finishes only once its posted step runs.
		assertTrue(!app.isFinishing());
		settle();
		assertTrue(app.isFinishing());
	}
}
