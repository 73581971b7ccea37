/*
 * Runs a quiz game inside one Activity, swapping whole layouts with setContentView for the menu,
 * options, theme, wait-time, help, highscore, question, evaluation and score screens. On start,
 * onCreate reads the display size and calls createDB. On first install createDB copies the bundled
 * SQLite database from assets. On later starts it copies the asset to a temp file and, when the
 * question counts differ, syncs rows on a worker thread that reports to the startMainMenu handler.
 * A game loops askQuestion, evaluateAnswer and nextQuestion through 20 questions over five levels,
 * then offers a highscore entry. Most screen changes are posted through Handlers with delays taken
 * from the stored wait-time setting. The shared cursor c carries the current question row from one
 * game step to the next.
 */
package com.jaldanix.ingenifyus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Random;

/**
 * Every screen method rebinds its view fields after setContentView, so a field such as buttonBack
 * or header only points at a view of the layout shown most recently.
 */
public class Ingenify extends Activity {
	
	// Ads
	static boolean loadAds = true;
	
	// DB is saved to phone storage when DB does not yet exist
	public static String DB_PATH = Environment.getDataDirectory() + "/data/com.jaldanix.ingenifyus/databases/";
	/**
	 * The asset and the on-device file share this name. createDB copies assets/DB_NAME to
	 * DB_PATH+DB_NAME, and openOrCreateDatabase(DB_NAME) opens that same file, so DB_PATH must be
	 * the app's database directory.
	 */
	public static String DB_NAME = "fry.db";
	/**
	 * Scratch copy of the bundled asset, rewritten on every start after the first; its questions
	 * table is the reference the sync in createDB copies from.
	 */
	public static String DB_TEMP = "temp.db";
	

	/**
	 * Store-page URIs; click_stadt, click_promi and click_film open three of them through an
	 * ACTION_VIEW intent.
	 */
	public static String stadtENURI = "market://details?id=com.jaldanix.en.city";
	public static String promiENURI = "market://details?id=com.jaldanix.en.celebrity";
	public static String wahrfalschENURI = "market://details?id=com.jaldanix.en.trueorfalse";
	public static String flaggenENURI = "market://details?id=com.jaldanix.en.flags";
	public static String fussballENURI = "market://details?id=com.jaldanix.en.soccer";
	public static String filmENURI = "market://details?id=com.jaldanix.en.movie";
	public static String quizENURI = "market://details?id=com.jaldanix.ingenifyus";

	// Advertising
	RelativeLayout AdContainer;
	LinearLayout BottomContainer;
	LinearLayout Eval_BottomContainer;
	/**
	 * Rebound from each ad-bearing layout, then loaded with an AdRequest whose keywords are the
	 * four answers of the row under cursor c.
	 */
	public AdView adView;
	/**
	 * When true, the layout variants with a b suffix (questionb, evaluationb, scoreb) are used;
	 * newGame sets it to true before each game.
	 */
	public boolean showAdOnBottom = true;
	
	// Main Menu
	Button buttonNewGame;	
	/**
	 * Each menu-style screen sets this button's height to 0.33 of the screen width, e.g. 237 px on
	 * a 720 px wide display.
	 */
	Button header;
	Button buttonOptions;	
	Button buttonStadt;
	Button buttonPromi;
	Button buttonFilm;
	Button buttonHighscores;
	Button Score_mainMenu;
	Button Help_mainMenu;
	/**
	 * Filled in mainMenu with the correct-at-least-once ratio and the overall correct-answer
	 * ratio, each with a one-decimal percentage.
	 */
	TextView statCorrectQuestions;
	TextView statTotalQuestions;
	
	// Options
	Button buttonTheme;
	Button buttonWaitTime;
	Button buttonHelp;
	Button buttonBack;
	Button buttonWhite;
	Button buttonBlack;
	
	// Help
	WebView help;
	
	// Wait Time
	Button buttonWaitTimeShort;
	Button buttonWaitTimeMedium;
	Button buttonWaitTimeLong;
	
	
	// Settings and game state
	public Integer theme = 0;
	/**
	 * Hex colour strings pasted into the body attributes of the explanation and help HTML;
	 * evaluateAnswer and help overwrite both from theme before building the page.
	 */
	public String COLOR_BG = "#ffffff";
	public String COLOR_TXT = "#333333";
	public Integer waitTime = 3;
	/**
	 * Initial values stand until updateWaitTime runs; it replaces all three fields when the stored
	 * setting is 1, 2 or 3 and leaves them unchanged for any other value.
	 */
	public int waitShort = 200; // Default for medium
	/**
	 * Added to waitLong to get the delay from an answer tap to the evaluation screen.
	 */
	public int waitMiddle = 1000;
	/**
	 * Delay from an answer tap until the answers are coloured and points are added.
	 */
	public int waitLong = 1500;
	/**
	 * A guest game writes no answer counters to the database and avoids repeats through
	 * askedQuestions instead.
	 */
	boolean guest = false;
	/**
	 * Set by guestGame and consumed by the delayed runnable in newGame, which copies it into guest
	 * and then clears it.
	 */
	boolean guestClicked = false;
	/**
	 * Comma-prefixed id list such as ",5,12", appended after a leading 0 in askQuestion's NOT IN
	 * clause; mainMenu clears it.
	 */
	public String askedQuestions = "";
	/**
	 * While true, the delayed runnables of nextQuestion, addHighscore and evaluateAnswer return
	 * without touching the views; exitToMainMenuExecute sets it and clears it again after
	 * waitShort + waitMiddle + waitLong.
	 */
	boolean exitToMainMenuClicked = false;
	/**
	 * These three flags tell onBackPressed which screen is shown. Every screen method sets all
	 * three, and all false means a game screen.
	 */
	boolean mainMenuIsDisplayed = true;
	boolean optionsSubMenuIsDisplayed = false;
	boolean optionsMenuIsDisplayed = false;
	
	// Databases
	SQLiteDatabase myDB = null;
	/**
	 * Opened on the temp copy only on starts after the first install.
	 */
	SQLiteDatabase tempDB = null;

	boolean notFirstStart = false;
	/**
	 * Guards evaluateAnswer against extra taps; set on the first tap and cleared when the
	 * evaluation screen is built or when mainMenu resets the game.
	 */
	boolean answered = false;

	// Questions
	TextView Question;
	Button AnswerA;
	Button AnswerB;
	Button AnswerC;
	Button AnswerD;
	Button Next;
	
	// Evaluation
	TextView Eval_Question;
	WebView Eval_WebView_Explanation;

	// Questions and Points
	TextView QuestionsCount;
	TextView PointsCount;
	TextView Score_Text;
	
	// Layouts
	LinearLayout LayoutMenu;
	LinearLayout LayoutHighscores;
	LinearLayout LayoutQuestion;
	LinearLayout LayoutAnswers;
	LinearLayout LayoutEvaluation;
	LinearLayout LayoutScore;
	LinearLayout LayoutHelp;
	
	// ProgressBar
	ProgressBar progressBar;
	
	// Dynamic Sizes
	ViewGroup.LayoutParams lp;
	/**
	 * Pixel size of the default display, read once in onCreate; every layout height and text size
	 * in this class is a fraction of these two values.
	 */
	Integer screenWidth;
	Integer screenHeight;
	
	/**
	 * Incremented once per askQuestion and shown as n/20 on the question, evaluation and score
	 * screens.
	 */
	int countQuestions = 0;
	/**
	 * evaluateAnswer advances the five level counters one after another, each up to 4;
	 * countVeryHardQuestions reaching 4 makes nextQuestion show the score page.
	 */
	int countVeryEasyQuestions = 0;
	int countEasyQuestions = 0;
	int countMediumQuestions = 0;
	int countHardQuestions = 0;
	int countVeryHardQuestions = 0;
	/**
	 * Level 1 to 5 used in askQuestion's WHERE clause; evaluateAnswer switches it as each level
	 * counter fills.
	 */
	int currentLevel = 1;
	int points = 0;
	int correctAnswersThisRound;
	/**
	 * Hold the chosen question row's counters plus one, set in askQuestion; countTotalAnswers is
	 * written back when the question is shown, countCorrectAnswers only after a correct tap.
	 */
	int countCorrectAnswers;
	int countTotalAnswers;
	/**
	 * Picks the row position among the candidate questions in askQuestion.
	 */
	final Random myRandom = new Random();
	/**
	 * Reassigned by almost every query. Between askQuestion and the next mainMenu or addHighscore
	 * it has to stay on the current question row, because evaluateAnswer and nextQuestion read
	 * columns 0 and 2 to 9 from it.
	 */
	public Cursor c; // DB gets assigned to cursor
	/**
	 * Also reused by the sync worker, first over all temp rows and then for per-id lookups.
	 */
	public Cursor t; // TempDB gets assigned to cursor
	/**
	 * Used in createDB to open the bundled asset.
	 */
	public Context myContext = this;
	
	// URI Listener
	public void click_promi(View v) {
	    // Hands the store URI to whatever app handles ACTION_VIEW.
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse(promiENURI));
	    startActivity(intent);
	}
	// URI Listener
	public void click_stadt(View v) {
	    // Same pattern with stadtENURI.
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse(stadtENURI));
	    startActivity(intent);
	}
	// URI Listener
	public void click_film(View v) {
	    // Same pattern with filmENURI.
	    Intent intent = new Intent(Intent.ACTION_VIEW);
	    intent.setData(Uri.parse(filmENURI));
	    startActivity(intent);
	}
	
	/**
	 * Asks for a 32-bit window surface with dithering once the window is attached; onCreate
	 * applies the same two settings earlier.
	 */
	@Override
    public void onAttachedToWindow() {
            super.onAttachedToWindow();
            Window window = getWindow();
            // 32-bit window format
            window.setFormat(PixelFormat.RGBA_8888);

            // Enable dithering
            window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
    }
	
	
	// When the application is first loaded
    @Override
   	public void onCreate(Bundle savedInstanceState) {
   		super.onCreate(savedInstanceState);
   		
   		// 32-bit window format
        getWindow().setFormat(PixelFormat.RGBA_8888);

        // Enable dithering
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DITHER);
        
        // The screen size is captured before any layout is built, because every screen method
        // scales its views from screenWidth and screenHeight.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
    	screenWidth = display.getWidth();
    	screenHeight = display.getHeight();
		
		// Replaces the static default path with the directory the framework uses for databases, so
		// the file copied there is the one openOrCreateDatabase(DB_NAME) opens later.
		DB_PATH = getDatabasePath(DB_NAME).getParent() + "/";
		// createDB also shows the first screen, either the main menu or the update progress; an
		// IOException from the asset copy is only printed, and this path then sets no layout.
		try {
			createDB();
		} catch (IOException e) {
			e.printStackTrace();
		}	
   	}
    
     /**
      * The existence of the database file decides the branch. First install copies the asset to
      * DB_PATH+DB_NAME and opens the menu. Later starts copy the asset to DB_TEMP and compare
      * question counts, and a worker thread syncs rows before the menu appears when the counts
      * differ.
      */
     public void createDB() throws IOException {
    
	 	String myPath = DB_PATH + DB_NAME;
	    
 		File f1 = new File(myPath);
	    
 		// If DB does not exist yet (first launch after installation)
 		// Copy database from assets and create settings table
	 	if (!f1.exists()) {
	    	// mkdirs creates the database directory, which may not exist yet on first launch,
	    	// before FileOutputStream opens a file inside it.
	    	File F = new File(DB_PATH);
	    	F.mkdirs();
	        InputStream myInput = myContext.getAssets().open(DB_NAME);
	        String outFileName = DB_PATH + DB_NAME;
	        
	        OutputStream myOutput = new FileOutputStream(outFileName);

		 	// Copies in 1024-byte chunks until read returns -1 at end of stream; the >0 test also
		 	// ends the loop on a zero-length read.
		 	byte[] buffer = new byte[1024];
		    int length;
		    while ((length = myInput.read(buffer))>0){
		    	myOutput.write(buffer, 0, length);
		    }

		    //Close the streams
		    myOutput.flush();
		    myOutput.close();
		    myInput.close();       
		    	    
		    // createSettings opens myDB on the freshly copied file and adds the settings table
		    // with defaults; the close and reopen that follow give updateSettings and mainMenu a
		    // newly opened handle.
		    createSettings();
		    
		    myDB.close();
		    myDB = openOrCreateDatabase(DB_NAME, MODE_PRIVATE, null);
		    updateSettings();
		    mainMenu(null);
	    	
	 	} else {	
	 			
	         // The temp copy is overwritten with the bundled asset on each of these starts, so
	         // tempDB holds the questions shipped with the installed package.
	         InputStream myInput = myContext.getAssets().open(DB_NAME);
	         String outFileName = DB_PATH + DB_TEMP;
	         
	         // copy to DB_TEMP
	         OutputStream myOutput = new FileOutputStream(outFileName);
	 	     byte[] buffer = new byte[1024];
	 	     int length;
	         while ((length = myInput.read(buffer))>0){
	         	myOutput.write(buffer, 0, length);
	         }
	 	     // Close the streams
	 	     myOutput.flush();
	 	     myOutput.close();
	 	     myInput.close();       

	       	 tempDB = openOrCreateDatabase(DB_TEMP, MODE_PRIVATE, null);
	       	 myDB = openOrCreateDatabase(DB_NAME, MODE_PRIVATE, null);
	       	 
	       	 // createSettings closes and reopens myDB, so the handle opened on the line above is
	       	 // replaced there.
	       	 createSettings();
	       	 
	     	// Only the row counts are compared. Equal counts go straight to the main menu whatever
	     	// the content; any difference starts the full sync below. Example: 250 rows in both
	     	// means no sync, while 250 against 260 syncs all 260 temp rows.
	     	c = myDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
	     	t = tempDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);

	 	    c.moveToFirst();
	 	    t.moveToFirst();
	 	    // Check if new questions were added since last update
	 	    if (c.getInt(0) == t.getInt(0)) {
	 	    	// no new questions were added
	 	        updateSettings();
	 	        mainMenu(null);	 	
	 	    } else {
	 	    	// new questions were added
	 	    	// update questions table to sync with temp database
	 	    	
	 	    	// set up view to display progress bar instead of main menu
	 	    	setContentView(R.layout.update);
	 	    	// The update layout replaces any menu while the worker runs, and the bar's maximum
	 	    	// is the temp row count read above.
	 	    	progressBar = (ProgressBar) findViewById(R.id.progressBar);
	 	    	progressBar.setMax(t.getInt(0));
	 	    	progressBar.setProgress(0);
	 	    	// Created up front so the finally block can send the completion marker even after
	 	    	// an SQLException.
	 	    	final Message finishedMessage = new Message();
	 	    		
	 	    	// The worker touches no views itself; it reports progress and completion only by
	 	    	// sending messages to startMainMenu, whose handleMessage runs on the main thread.
	 	    	new Thread(new Runnable() {
	 	    	        public void run() {
	 	   	    	    	ContentValues values = new ContentValues();
	 	   	    	    	String whereClause = "id=?";
	 	   	    	    	String[] whereArgs = new String[1];
	 	    	    		
	 		     		    // synchronous=OFF lets SQLite skip waiting for disk syncs during the
	 		     		    // many single-row writes that follow; the finally block sets it back
	 		     		    // to NORMAL.
	 		     		    try {
	 		     		    	// enable database performance boost
	 		     		    	myDB.execSQL("PRAGMA synchronous=OFF");
	 		     			   
	 		     		    	// Upsert pass: each temp row is copied by id into the main table.
	 		     		    	// The ContentValues carry only columns 0 to 9, so an update keeps
	 		     		    	// the answer counters already stored in that row.
	 		     		    	t = tempDB.rawQuery("SELECT * FROM questions", null);
	 		     			    t.moveToFirst();
	 		     			    
	 		     			    int n = t.getCount();
	 		     			    Integer tempId;
	 		     			    for (int i = 0; i < n; i++) {
	 	    		     				
	 		     				    values.put("id", t.getInt(0));
	 		     			        values.put("category", t.getInt(1));
	 		     			    	values.put("level", t.getInt(2));
	 		     				    values.put("question", t.getString(3));
	 		     				    values.put("answerA", t.getString(4));
	 		     				    values.put("answerB", t.getString(5));
	 		     				    values.put("answerC", t.getString(6));
	 		     				    values.put("answerD", t.getString(7));
	 		     				    values.put("correct", t.getInt(8));
	 		     				    values.put("explanation", t.getString(9));
	 		     				    
	 		     				    // check if Question ID exists in DB, if not: create, new data inserted
	 		     				    // if yes: update
	 		     				    tempId = t.getInt(0);
	 	    		     				
	 		     				    whereArgs[0] = tempId.toString();
	 	    		     				
	 		     			    	// No rows for this id means the question is new and is
	 		     			    	// inserted; otherwise the existing row is updated through
	 		     			    	// whereClause and whereArgs.
	 		     			    	c = myDB.rawQuery("SELECT * FROM questions WHERE id = " + tempId, null);
	 		     				    if (c.getCount() == 0) {
	 		     				    	// ID not found, insert new row
	 		     				    	myDB.insert("questions", null, values);
	 		     				    } else {
	 		     				    	// ID found, update row with new values
	 		     				    	myDB.update("questions", values, whereClause, whereArgs);
	 		     				    } 	    		     				    
	 		     				    c.close();
	 		     				    
	 		     				    // sending message to handler
	 		     					Message progressMessage = new Message();
	 		     					// Progress is posted for i = 0, 10, 20 and so on; with n = 250
	 		     					// that is 25 messages, the last carrying arg1 = 240.
	 		     					progressMessage.arg1 = i; 
	 		     					progressMessage.arg2 = n;
	 		     					if (i % 10 == 0) startMainMenu.sendMessage(progressMessage);
	 		     				    
	 		     				    // The same ContentValues object is refilled for the next row,
	 		     				    // so it is cleared first.
	 		     				    values.clear();
		 		     			    t.moveToNext();

	 		     			    }

	 		     			    
	 	    	    	    	    // Delete pass: main rows whose id is absent from the temp
	 	    	    	    	    // table are removed. It runs after the upsert pass, so every
	 	    	    	    	    // row inserted above is found in tempDB and kept.
	 	    	    	    	    c = myDB.rawQuery("SELECT * FROM questions", null);
	 	    	    	    	    c.moveToFirst();
	 	    	    	    	    
	 	    	    	    	   for (int i = 0; i < c.getCount(); i++) {
	 	    	    	    		   tempId = c.getInt(0);
	 	    	    	    		   t = tempDB.rawQuery("SELECT id FROM questions WHERE id = " + tempId, null);
	 	    	    	    		   // ID not found in temp database, delete it from main database
	 	    	    	    		   if (t.getCount() == 0) {
	 	    	    	    			   whereArgs[0] = tempId.toString();
	 	    		     				 	    		     				
	 	    	    	    			   myDB.delete("questions", whereClause, whereArgs);
	 	    	    	    		   }
	 	    	    	    		   t.close();
	 	    	    	    		   c.moveToNext();

		 	   	    	    	 }
	 	    	    	    	    
		     		    } catch (SQLException e) {
		     		    	// SQL error - finally block restores the settings and starts the main menu
		     		    } finally {
		     		    	// make sure to reactivate synchronous = NORMAL
		     		    	myDB.execSQL("PRAGMA synchronous=NORMAL");
		     		    	
		     		    	// send to message handler to start main menu
		     				finishedMessage.arg1 = 9999;
		     				// arg1 = 9999 is the marker startMainMenu tests for; progress messages
		     				// carry only multiples of 10, so they can never equal it.
		     				startMainMenu.sendMessage(finishedMessage);
		     		    }	    		     			
	 	   	    	    }

	 	   	    	}).start();
	 	    	
	 	    	
	 	    }
	 	}

	 }
	 
	 // Create settings table if it does not exist
	 public void createSettings() {
		 // Any open handle is closed first so myDB ends up as a fresh handle on DB_NAME. Each
		 // default is inserted only when its key has no row, so running this on every start adds
		 // no duplicates; colorScheme starts at 1 and waitTime at 2.
		 if (myDB != null) myDB.close();
		 myDB = openOrCreateDatabase(DB_NAME, MODE_PRIVATE, null);
    	 // A key/value table: updateTheme, updateWaitTime, theme and waitTime read the integer
    	 // value stored under colorScheme or waitTime.
    	 myDB.execSQL("CREATE TABLE IF NOT EXISTS \"settings\" (\"id\"" 
	 		+ " INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE," 
	 		+ " \"key\" CHAR(64), \"value\" INTEGER)");
       	// Add default settings when create
    	 ContentValues settings = new ContentValues();
    	 c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"colorScheme\"", null);
    	 if (c == null || c.getCount() <= 0) {
 		 			settings.put("key", "colorScheme");
 			 		settings.put("value","1");
 			 		myDB.insert("settings", null, settings);
 			 		settings.clear();
		 	}
    	 c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"waitTime\"", null);
    	 if (c == null || c.getCount() <= 0) {
    			 settings.put("key", "waitTime");
    			 settings.put("value","2");
    			 myDB.insert("settings", null, settings);
    			 settings.clear();
    		 }
	 }
	 
	 // Main Menu to Options
	 public void mainMenuToOptions(View view) {
		// Highlights the pressed button with the button33b5e5 drawable, then switches screen after
		// waitShort so the highlight can be seen; the navigation methods below repeat these two
		// steps.
		buttonOptions = (Button) findViewById(R.id.buttonOptions);
		buttonOptions.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
    	Handler handlerOptions = new Handler();
    	Runnable runnableOptions = new Runnable() 
    	{
    		public void run() 
    		{	
    			options(null);
    		}
    	};
    	handlerOptions.postDelayed(runnableOptions, waitShort);
	 }
	 
	 // Options to Main Menu
	 public void optionsToMainMenu(View view) {
		// Back from options goes to mainMenu, which also rereads settings and resets game state.
		buttonBack = (Button) findViewById(R.id.buttonBack);
		buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
    	Handler handlerOptions = new Handler();
    	Runnable runnableOptions = new Runnable() 
    	{
    		public void run() 
    		{
    			mainMenu(null);
    		}
    	};
    	handlerOptions.postDelayed(runnableOptions, waitShort);
	 }
	 
	 // Options to Theme
	 public void optionsToTheme(View view) {
		// Opens the theme picker after the waitShort highlight delay.
		buttonTheme = (Button) findViewById(R.id.buttonTheme);
		buttonTheme.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
    	Handler handlerOptions = new Handler();
    	Runnable runnableOptions = new Runnable() 
    	{
    		public void run() 
    		{
    			theme(null);
    		}
    	};
    	handlerOptions.postDelayed(runnableOptions, waitShort);
	 }
	 
	 // Options to Wait Time
	 public void optionsToWaitTime(View view) {
		// Opens the wait-time picker after the waitShort highlight delay.
		buttonWaitTime = (Button) findViewById(R.id.buttonWaitTime);
		buttonWaitTime.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
    	Handler handlerOptions = new Handler();
    	Runnable runnableOptions = new Runnable() 
    	{
    		public void run() 
    		{
    			waitTime(null);
    		}
    	};
    	handlerOptions.postDelayed(runnableOptions, waitShort);
	 }
	 
	 // Theme to Options
	 public void themeToOptions(View view) {
		// From the theme picker, Back leads to options rather than to the main menu.
		buttonBack = (Button) findViewById(R.id.buttonBack);
		buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
    	Handler handlerOptions = new Handler();
    	Runnable runnableOptions = new Runnable() 
    	{
    		public void run() 
    		{
    			options(null);
    		}
    	};
    	handlerOptions.postDelayed(runnableOptions, waitShort);
	 }
	 
	 // Wait to Options
	 public void waitTimeToOptions(View view) {
		// Same return path for the wait-time picker.
		buttonBack = (Button) findViewById(R.id.buttonBack);
		buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
    	Handler handlerOptions = new Handler();
    	Runnable runnableOptions = new Runnable() 
    	{
    		public void run() 
    		{
    			options(null);
    		}
    	};
    	handlerOptions.postDelayed(runnableOptions, waitShort);
	 }
	 
	 /**
	  * Theme picker, flagged as an options sub-screen so Back returns to options. Theme 0 keeps
	  * the layout's own button styling on a white background. Theme 1 switches the screen to a
	  * black background, button000000 drawables and white text.
	  */
	 public void theme(View view) {
		 setContentView(R.layout.theme);
		 mainMenuIsDisplayed = false;
		 optionsSubMenuIsDisplayed = true;
		 optionsMenuIsDisplayed = false;
			
		LayoutMenu = (LinearLayout) findViewById(R.id.LayoutMenu);
		header = (Button) findViewById(R.id.header);
		buttonWhite = (Button) findViewById(R.id.buttonWhite);
		buttonBlack = (Button) findViewById(R.id.buttonBlack);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		
		if (theme == 0) { LayoutMenu.setBackgroundColor(Color.WHITE); }
		if (theme == 1) { 
			LayoutMenu.setBackgroundColor(Color.BLACK);
			buttonWhite.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonBlack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonWhite.setTextColor(Color.WHITE);
			buttonBlack.setTextColor(Color.WHITE);
			buttonBack.setTextColor(Color.WHITE);
		}

		// Programmable Parameters
		lp = header.getLayoutParams();
		// Header height is 33% of the width; buttons are 10% of the height with text
		// screenHeight/32 px. On a 720 x 1280 screen that gives 237, 128 and 40 px, the last by
		// integer division.
		lp.height = (int) (0.33 * screenWidth); 
		header.setLayoutParams(lp);
		
	    lp = buttonWhite.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonWhite.setLayoutParams(lp);
	    buttonWhite.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonBlack.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonBlack.setLayoutParams(lp);
	    buttonBlack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonBack.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonBack.setLayoutParams(lp);
	    buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    // The stored colorScheme, 0 for themeWhite and 1 for themeBlack, picks which button gets
	    // the highlight drawable; this runs after the theme styling, so it overrides button000000
	    // on that button.
	    c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"colorScheme\"", null);
	    c.moveToFirst();
	    if (c.getInt(0) == 0) buttonWhite.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
	    if (c.getInt(0) == 1) buttonBlack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
	 }
	 
	 /**
	  * Loads both stored settings into fields. It needs createSettings to have run, because each
	  * reader calls moveToFirst and getInt on the first result row.
	  */
	 public void updateSettings() {
		 updateTheme();
		 updateWaitTime();
	 }
	 
	 public void updateTheme() {
		 // theme becomes the stored colorScheme; the screen methods style for the values 0 and 1
		 // only.
		 c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"colorScheme\"", null);
		 c.moveToFirst();
		 theme = c.getInt(0);
	 }
	 
	 public void updateWaitTime() {
		 // Maps the stored level to the three delays. With level 2 (200, 1000, 800) the answers
		 // are coloured 800 ms after a tap and the evaluation screen appears at 1800 ms; level 1
		 // gives 350 and 900 ms, level 3 gives 1250 and 2400 ms.
		 c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"waitTime\"", null);
		 c.moveToFirst();
		 
		 if (c.getInt(0) == 1) { waitShort = 150; waitMiddle = 550; waitLong = 350; }
		 if (c.getInt(0) == 2) { waitShort = 200; waitMiddle = 1000; waitLong = 800; }
		 if (c.getInt(0) == 3) { waitShort = 200; waitMiddle = 1150; waitLong = 1250; }
	 } 
	 
	 /**
	  * Stores colorScheme 0, reloads theme and rebuilds the picker so the new colours and
	  * highlight show immediately.
	  */
	 public void themeWhite(View view) {
		ContentValues values = new ContentValues();
		String whereClause = "key=?";
		String[] whereArgs = new String[1];
		whereArgs[0] = "colorScheme";
		values.put("value", "0");
		myDB.update("settings", values, whereClause, whereArgs);
		values.clear();
		updateTheme();
		theme(null);
	 }

	 
	 /**
	  * Same as themeWhite with colorScheme 1.
	  */
	 public void themeBlack(View view) {
		ContentValues values = new ContentValues();
		String whereClause = "key=?";
		String[] whereArgs = new String[1];
		whereArgs[0] = "colorScheme";
		values.put("value", "1");
		myDB.update("settings", values, whereClause, whereArgs);
		values.clear();
		updateTheme();
		theme(null);
	 }
	 
	 /**
	  * Stores level 1 and redraws the picker. The delay fields are not reloaded here; they change
	  * on the next updateSettings call, for example in mainMenu.
	  */
	 public void waitTimeShort(View view) {
		ContentValues values = new ContentValues();
		String whereClause = "key=?";
		String[] whereArgs = new String[1];
		whereArgs[0] = "waitTime";
		values.put("value", "1");
		myDB.update("settings", values, whereClause, whereArgs);
		values.clear();
		waitTime(null);
	 }
	 
	 /**
	  * Stores level 2, with the same deferred reload as waitTimeShort.
	  */
	 public void waitTimeMedium(View view) {
		ContentValues values = new ContentValues();
		String whereClause = "key=?";
		String[] whereArgs = new String[1];
		whereArgs[0] = "waitTime";
		values.put("value", "2");
		myDB.update("settings", values, whereClause, whereArgs);
		values.clear();
		waitTime(null);
	 }

	 /**
	  * Stores level 3, with the same deferred reload as waitTimeShort.
	  */
	 public void waitTimeLong(View view) {
		ContentValues values = new ContentValues();
		String whereClause = "key=?";
		String[] whereArgs = new String[1];
		whereArgs[0] = "waitTime";
		values.put("value", "3");
		myDB.update("settings", values, whereClause, whereArgs);
		values.clear();
		waitTime(null);
	 }
	 
	 /**
	  * Wait-time picker, flagged as an options sub-screen; the button matching the stored value 1,
	  * 2 or 3 gets the highlight drawable after the theme styling.
	  */
	 public void waitTime(View view) {
		 setContentView(R.layout.waittime);
		 mainMenuIsDisplayed = false;
		 optionsSubMenuIsDisplayed = true;
		 optionsMenuIsDisplayed = false;
			
		LayoutMenu = (LinearLayout) findViewById(R.id.LayoutMenu);
		header = (Button) findViewById(R.id.header);
		buttonWaitTimeShort = (Button) findViewById(R.id.buttonWaitTimeShort);
		buttonWaitTimeMedium = (Button) findViewById(R.id.buttonWaitTimeMedium);
		buttonWaitTimeLong = (Button) findViewById(R.id.buttonWaitTimeLong);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		
		if (theme == 0) { LayoutMenu.setBackgroundColor(Color.WHITE); }
		if (theme == 1) { 
			LayoutMenu.setBackgroundColor(Color.BLACK);
			buttonWaitTimeShort.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonWaitTimeMedium.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonWaitTimeLong.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonWaitTimeShort.setTextColor(Color.WHITE);
			buttonWaitTimeMedium.setTextColor(Color.WHITE);
			buttonWaitTimeLong.setTextColor(Color.WHITE);
			buttonBack.setTextColor(Color.WHITE);
		}

		// Programmable Parameters
		lp = header.getLayoutParams();
		lp.height = (int) (0.33 * screenWidth); 
		header.setLayoutParams(lp);
		
	    lp = buttonWaitTimeShort.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonWaitTimeShort.setLayoutParams(lp);
	    buttonWaitTimeShort.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonWaitTimeMedium.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonWaitTimeMedium.setLayoutParams(lp);
	    buttonWaitTimeMedium.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonWaitTimeLong.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonWaitTimeLong.setLayoutParams(lp);
	    buttonWaitTimeLong.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonBack.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonBack.setLayoutParams(lp);
	    buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    c = myDB.rawQuery("SELECT value FROM settings WHERE key = \"waitTime\"", null);
	    c.moveToFirst();
	    if (c.getInt(0) == 1) buttonWaitTimeShort.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
	    if (c.getInt(0) == 2) buttonWaitTimeMedium.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
	    if (c.getInt(0) == 3) buttonWaitTimeLong.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
	 }
	 
	 /**
	  * Options screen, flagged with optionsMenuIsDisplayed so Back goes to the main menu; sizes
	  * follow the same header and button fractions as the other menus.
	  */
	 public void options(View view) {
		 setContentView(R.layout.options);
		 mainMenuIsDisplayed = false;
		 optionsSubMenuIsDisplayed = false;
		 optionsMenuIsDisplayed = true;
			
		LayoutMenu = (LinearLayout) findViewById(R.id.LayoutMenu);
		header = (Button) findViewById(R.id.header);
		buttonTheme = (Button) findViewById(R.id.buttonTheme);
		buttonWaitTime = (Button) findViewById(R.id.buttonWaitTime);
		buttonHelp = (Button) findViewById(R.id.buttonHelp);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		
		if (theme == 0) { LayoutMenu.setBackgroundColor(Color.WHITE); }
		if (theme == 1) { 
			LayoutMenu.setBackgroundColor(Color.BLACK);
			buttonTheme.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonWaitTime.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonHelp.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonTheme.setTextColor(Color.WHITE);
			buttonWaitTime.setTextColor(Color.WHITE);
			buttonHighscores.setTextColor(Color.WHITE);
			buttonHelp.setTextColor(Color.WHITE);
			buttonBack.setTextColor(Color.WHITE);
		}

		// Programmable Parameters
		lp = header.getLayoutParams();
		lp.height = (int) (0.33 * screenWidth); 
		header.setLayoutParams(lp);
		
	    lp = buttonTheme.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonTheme.setLayoutParams(lp);
	    buttonTheme.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonWaitTime.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonWaitTime.setLayoutParams(lp);
	    buttonWaitTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonHelp.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonHelp.setLayoutParams(lp);
	    buttonHelp.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonBack.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonBack.setLayoutParams(lp);
	    buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
    
	 }

	 /**
	  * Entry screen and reset point. Every route back from a game ends here, so it rereads
	  * settings and zeroes the per-game counters, level, guest state and asked ids before
	  * inflating the menu.
	  */
	 public void mainMenu(View view) {
	    // reset all values and variables
		updateSettings();
		points = 0;
		correctAnswersThisRound = 0;
		
		countQuestions = 0;

		countVeryEasyQuestions = 0;
		countEasyQuestions = 0;
		countMediumQuestions = 0;
		countHardQuestions = 0;
		countVeryHardQuestions = 0;

		// Clearing answered here lets a new game take taps even when an evaluation runnable was
		// skipped because of exitToMainMenuClicked.
		answered = false;

		currentLevel = 1;
		
		guest = false;
		guestClicked = false;
		askedQuestions = "";
		
		setContentView(R.layout.menu);
		mainMenuIsDisplayed = true;
		optionsSubMenuIsDisplayed = false;
		optionsMenuIsDisplayed = false;
		
		header = (Button) findViewById(R.id.header);
		buttonNewGame = (Button) findViewById(R.id.buttonNewGame);
		
		buttonPromi = (Button) findViewById(R.id.buttonPromi);
		buttonStadt = (Button) findViewById(R.id.buttonStadt);
		buttonFilm = (Button) findViewById(R.id.buttonFilm);
		buttonHighscores = (Button) findViewById(R.id.buttonHighscores);
		buttonOptions = (Button) findViewById(R.id.buttonOptions);
		statCorrectQuestions = (TextView) findViewById(R.id.statCorrectQuestions); 
		statTotalQuestions = (TextView) findViewById(R.id.statTotalQuestions);
		
		LayoutMenu = (LinearLayout) findViewById(R.id.LayoutMenu);
		if (theme == 0) { LayoutMenu.setBackgroundColor(Color.WHITE); }
		if (theme == 1) { 
			LayoutMenu.setBackgroundColor(Color.BLACK);
			buttonNewGame.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonPromi.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonStadt.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonFilm.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonHighscores.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonOptions.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
			buttonNewGame.setTextColor(Color.WHITE);
			buttonFilm.setTextColor(Color.WHITE);
			buttonPromi.setTextColor(Color.WHITE);
			buttonStadt.setTextColor(Color.WHITE);
			buttonHighscores.setTextColor(Color.WHITE);
			buttonOptions.setTextColor(Color.WHITE);
			statCorrectQuestions.setTextColor(Color.WHITE);
			statTotalQuestions.setTextColor(Color.WHITE);
		}

		// Programmable Parameters
		lp = header.getLayoutParams();
		lp.height = (int) (0.33 * screenWidth); 
		header.setLayoutParams(lp);
		
	    lp = buttonNewGame.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonNewGame.setLayoutParams(lp);
	    buttonNewGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonFilm.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonFilm.setLayoutParams(lp);
	    buttonFilm.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonStadt.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonStadt.setLayoutParams(lp);
	    buttonStadt.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonPromi.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonPromi.setLayoutParams(lp);
	    buttonPromi.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonHighscores.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonHighscores.setLayoutParams(lp);
	    buttonHighscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = buttonOptions.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    buttonOptions.setLayoutParams(lp);
	    buttonOptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = statCorrectQuestions.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    statCorrectQuestions.setLayoutParams(lp);
	    statCorrectQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
	    
	    lp = statTotalQuestions.getLayoutParams();
	    lp.height = (int) (screenHeight * 0.1);
	    statTotalQuestions.setLayoutParams(lp);
	    statTotalQuestions.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32); 
	    
	    // The CASE sum turns each row into 0 or 1, so stat_a counts questions rather than answers.
	    c = myDB.rawQuery("SELECT SUM(CASE WHEN countCorrectAnswers > 0 THEN 1 ELSE 0 END)" +
	    		" AS sum_countCorrectQuestions FROM questions", null);
	    c.moveToFirst();    // questions answered correctly at least once
	    int stat_a = c.getInt(0);
	    
	    c = myDB.rawQuery("SELECT COUNT(id) AS count_id FROM questions", null);
	    c.moveToFirst();    // questions in database
	    int stat_b = c.getInt(0);
	    
	    // Example: stat_a 37 of stat_b 250 gives 0.148; times 1000 is 148, rounded and divided by
	    // 10 gives 14.8. With stat_b 0 the division yields NaN, Math.round turns that into 0, and
	    // 0.0 is shown.
	    Double stat_ab = Math.round(((float)(stat_a) / stat_b)*1000.0) / 10.0;  // percentage with one decimal
	    
	    c = myDB.rawQuery("SELECT SUM(countCorrectAnswers)" +
	    		" AS sum_countCorrectQuestions FROM questions", null);
	    c.moveToFirst();   // correct answers altogether
	    int stat_c = c.getInt(0);
	    
	    c = myDB.rawQuery("SELECT SUM(countTotalAnswers)" +
	    		" AS sum_countTotalAnswers FROM questions", null);
	    c.moveToFirst();   // answers altogether
	    int stat_d = c.getInt(0);
	    
	    // Same rounding over all answers: 90 correct of 120 gives 75.0, and when both sums are 0
	    // the text reads 0/0 (0.0%).
	    Double stat_cd = Math.round(((float)(stat_c) / stat_d)*1000.0) / 10.0;  // percentage with one decimal
	    
	    
	    
	    // Looks up the same ids bound earlier before setting their text.
	    statCorrectQuestions = (TextView) findViewById(R.id.statCorrectQuestions);
	    statCorrectQuestions.setText(stat_a + "/" + stat_b + " (" + stat_ab.toString() + "%)");
	    
	    statTotalQuestions = (TextView) findViewById(R.id.statTotalQuestions);
	    statTotalQuestions.setText(stat_c + "/" + stat_d + " (" + stat_cd.toString() + "%)");
	    
	    
	}
	
	/**
	 * Both highscore outcomes end here; the flag is accepted and the method just returns to the
	 * main menu.
	 */
	public void showFullscreenAd(boolean highscoreAchieved) {
		mainMenu(null);
	}
	
	// go to next question
	 public void nextQuestion(View view) {
		 
		 // Next button on the evaluation screen. After waitShort it either builds the score page,
		 // once countVeryHardQuestions has reached 4 after the twentieth answer, or asks the next
		 // question.
		 Next = (Button) findViewById(R.id.Next);
		 Next.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
		 	
		 Handler handlerNextQuestion = new Handler();
	     Runnable runnableNextQuestion = new Runnable() 
	        {
	        	public void run() 
	        	{	        		
	        		// The runnable does nothing while an exit to the main menu is pending, so it
	        		// cannot replace the menu that exit shows.
	        		if (!exitToMainMenuClicked) {
	        		
		        		if (countVeryHardQuestions >= 4) {
		            	
		            	
		              	// display score page if game is over
		              	if (showAdOnBottom) {
		              		setContentView(R.layout.scoreb);
		              	} else {
		              		setContentView(R.layout.score);
		              	}
		              	mainMenuIsDisplayed = false;
		            	optionsSubMenuIsDisplayed = false;
		            	optionsMenuIsDisplayed = false;
		            	
		            	LayoutScore = (LinearLayout) findViewById(R.id.LayoutScore);
		            	AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
		            	Score_mainMenu = (Button) findViewById(R.id.Score_mainMenu);
		              	
		            	// ADS
		            	adView = (AdView) findViewById(R.id.adView);
		    	  		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		    	  		// The request built here gets c's four answer columns as keywords further
		    	  		// down; c still holds the last question shown.
		    	  		AdRequest ADR = new AdRequest();
		            	lp = adView.getLayoutParams();
		    	  	    lp.width = screenWidth;
		    	  	    adView.setLayoutParams(lp);
		    	  	    

		              	// Programmable Parameters	            
			    	    lp = Score_mainMenu.getLayoutParams();
					    lp.height = (int) (0.1 * screenHeight);
					    Score_mainMenu.setLayoutParams(lp);
					    Score_mainMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
		            	
					    // ADS
					    
					    ADR.addKeyword(c.getString(4));
					    ADR.addKeyword(c.getString(5));
					    ADR.addKeyword(c.getString(6));
					    ADR.addKeyword(c.getString(7));
					    if (loadAds) adView.loadAd(ADR);
		            	
		            	// Questions and Points
				    	QuestionsCount = (TextView) findViewById(R.id.QuestionsCount);
				    	PointsCount = (TextView) findViewById(R.id.PointsCount);
				    	// The totals are fixed: five levels of four questions make 20, and four
				    	// correct answers per level at 10 times the level give 4 x
				    	// (10+20+30+40+50) = 600 points at most.
				    	QuestionsCount.setText(countQuestions + "/20");
				    	PointsCount.setText(points + "/600");
		            	
		              	Score_Text = (TextView) findViewById(R.id.Score_Text);
		              	// German text is chosen when the default locale's display language name
		              	// equals the German name; every other locale gets English.
		              	if (Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
		              		Score_Text.setText("Du hast " + points + " Punkte erreicht und " + correctAnswersThisRound + " von 20 Fragen korrekt beantwortet!");
		              	} else {
		              		Score_Text.setText("You have scored " + points + " points and answered " + correctAnswersThisRound + " out of 20 questions correctly!");
		              	}
		              	// The score sentence uses screenHeight/20 px, larger than the button text.
		              	Score_Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/20);
		              	
		              	if (theme == 0) {
		            		LayoutScore.setBackgroundColor(Color.WHITE);
		            		Score_mainMenu.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.buttonffffff));
		            		Score_mainMenu.setTextColor(Color.BLACK);
		            		Score_Text.setTextColor(Color.BLACK);
		            		if (showAdOnBottom) {
		            			AdContainer.setBackgroundColor(Color.WHITE);
		            		}
		            	}
		            	if (theme == 1) {
		            		LayoutScore.setBackgroundColor(Color.BLACK);
		            		Score_mainMenu.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
		            		Score_mainMenu.setTextColor(Color.WHITE);
		            		Score_Text.setTextColor(Color.WHITE);
		            		AdContainer.setBackgroundColor(Color.BLACK);
		            	}
		        	} else {
		        		askQuestion();
		        	}
	        		}
	        	}
	    	};
	    	handlerNextQuestion.postDelayed(runnableNextQuestion, waitShort);
	 }
	 
	 /**
	  * Score page button. The top ten by score are read and moveToLast lands on the lowest of
	  * them. The player qualifies with no entries, fewer than ten, or points above that lowest
	  * score; with ten entries ending at 180, 190 points qualify and 180 do not.
	  */
	 public void addHighscore(View view) {
				 
		 Score_mainMenu = (Button) findViewById(R.id.Score_mainMenu);
		 Score_mainMenu.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
		 	
		 Handler handlerAddHighscore = new Handler();
	     Runnable runnableAddHighscore = new Runnable() 
	        {
	        	public void run() 
	        	{	        		
	        		if (!exitToMainMenuClicked) {
	        		
		        		c = myDB.rawQuery("SELECT * FROM highscores ORDER BY score DESC LIMIT 10", null);
		        		c.moveToLast();
		        		// The count test comes first, so getInt is never called on an empty
		        		// cursor.
		        		if (c.getCount() == 0 || points > c.getInt(2) || c.getCount() < 10) {

		        			// prompt user to enter name
		        			AlertDialog.Builder alert = new AlertDialog.Builder(Ingenify.this);
		        			alert.setTitle("Neuer Highscore");
		        			alert.setMessage("Bitte Namen eingeben");

		        			// Set an EditText view to get user input 
		        			final EditText input = new EditText(Ingenify.this);
		        			// A LengthFilter caps the entered name at 15 characters.
		        			InputFilter[] FilterArray = new InputFilter[1];
		        			FilterArray[0] = new InputFilter.LengthFilter(15);
		        			input.setFilters(FilterArray);
		        			alert.setView(input);
		        			
		        			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		        			public void onClick(DialogInterface dialog, int whichButton) {
		        				// Stores the typed name with the current points; this only
		        				// inserts, and the top-ten limit is applied when the table is
		        				// read.
		        				Editable value = input.getText(); 
		        				
		        				ContentValues values = new ContentValues();
		    	     		    values.put("name", value.toString());
		    				    values.put("score", points);
		    				    
		    				    myDB.insert("highscores", null, values);
		    				    
		    					showFullscreenAd(true);
		        			}
		        			});

		        			alert.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
		        			public void onClick(DialogInterface dialog, int whichButton) {
		        			// Canceled.
		        				showFullscreenAd(true);
		        			}
		        			});
		        			// prefill with the most recently entered name
		        			c = myDB.rawQuery("SELECT * FROM highscores ORDER BY id DESC LIMIT 1", null);
		        			// The prefill comes from the row with the highest id, the latest
		        			// insert, whose column 1 is the name.
		        			if (c.getCount() > 0) {
		        				c.moveToFirst();
		        				input.setText(c.getString(1));
		        			}
		        			alert.show();
		        		} else {
			              	
		        			showFullscreenAd(false);
		        		}
		            	
	        		}
	        	}
	    	};
	    	handlerAddHighscore.postDelayed(runnableAddHighscore, waitShort);
	 }
	 
	 /**
	  * Normal games find the least-answered pair (countCorrectAnswers, countTotalAnswers) at
	  * currentLevel, then choose at random among all level rows with that exact pair, so rarely
	  * seen questions come first. Guest games choose at random among the level's rows not yet
	  * asked this game. The chosen row stays under c for the later game steps.
	  */
	 public void askQuestion() {
		 
		    if (guest) {
		    	// askedQuestions begins with a comma, so the leading 0 keeps the list valid: after
		    	// ids 5 and 12 the clause reads NOT id IN (0,5,12), and an empty list gives IN
		    	// (0).
		    	c = myDB.rawQuery("SELECT * FROM questions WHERE level = " + currentLevel + " AND NOT id IN (0" + askedQuestions + ")", null);
		    } else {
		    	c = myDB.rawQuery("SELECT * FROM questions WHERE level = " + currentLevel + " ORDER BY countCorrectAnswers ASC, countTotalAnswers ASC", null);
		    }	
		    // At least one row is needed: the counters come from columns 10 and 11 of the first
		    // row, and nextInt below requires a positive count.
		    c.moveToFirst();
		    // Read current settings of first result and re-execute search query
		    countCorrectAnswers = c.getInt(10);
		    countTotalAnswers = c.getInt(11);

		    if (!guest) {
		    	// Example: if the least-answered row has counts 0 and 1, every level row with
		    	// exactly 0 and 1 is a candidate and one is picked at random.
		    	c = myDB.rawQuery("SELECT * FROM questions WHERE countCorrectAnswers = " + countCorrectAnswers + " AND countTotalAnswers = " + countTotalAnswers + " AND level = " + currentLevel, null);
		    }
			    
			// Assign Values to current question
			countQuestions++;
			c.moveToPosition(myRandom.nextInt(c.getCount()));
			
			if (guest) {
				Integer QuestionID = c.getInt(0);
				// Appending the chosen id keeps a guest from seeing the same question twice in one
				// game.
				askedQuestions += (","+QuestionID.toString());
			}
			
			// Both counters now hold the row's values plus one. countTotalAnswers is written back
			// below as soon as the question shows; countCorrectAnswers only after a correct tap.
			// In guest mode they come from the first row, and neither is written.
			countTotalAnswers++;
			countCorrectAnswers++;
			
			// Create question
		    if (showAdOnBottom) {
		    	setContentView(R.layout.questionb);
		    } else {
		    	setContentView(R.layout.question);
		    }
	    	mainMenuIsDisplayed = false;
		    optionsSubMenuIsDisplayed = false;
		    optionsMenuIsDisplayed = false;
		    
		    // ADS
		    adView = (AdView) findViewById(R.id.adView);
	  		// Software layering is requested only from API 11 on, because setLayerType does not
	  		// exist on older platform levels.
	  		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	  		AdRequest ADR = new AdRequest();
		    
		    // Add keywords depending on the answer words
		    ADR.addKeyword(c.getString(4));
		    ADR.addKeyword(c.getString(5));
		    ADR.addKeyword(c.getString(6));
		    ADR.addKeyword(c.getString(7));
		    if (loadAds) adView.loadAd(ADR);
		    
		    Question = (TextView) findViewById(R.id.Question);
		    AnswerA = (Button) findViewById(R.id.AnswerA);
		    AnswerB = (Button) findViewById(R.id.AnswerB);
		    AnswerC = (Button) findViewById(R.id.AnswerC);
		    AnswerD = (Button) findViewById(R.id.AnswerD);
		    
		    AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
		    BottomContainer =  (LinearLayout) findViewById(R.id.BottomContainer);
		    
		    LayoutQuestion = (LinearLayout) findViewById(R.id.LayoutQuestion);
		    LayoutAnswers = (LinearLayout) findViewById(R.id.LayoutAnswers);
		    
		    // Programmable Parameters
		    Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (0.0375 * screenHeight));
		    
		    // Theme 0 only recolours backgrounds; theme 1 also swaps the answer drawables, text
		    // colours and question background.
		    if (theme == 0) { 
		    	LayoutQuestion.setBackgroundColor(Color.WHITE); 
		    	if (showAdOnBottom) {
		    		AdContainer.setBackgroundColor(Color.WHITE);
		    	}
		    }
		    if (theme == 1) { 
		    	LayoutQuestion.setBackgroundColor(Color.BLACK);
		    	LayoutAnswers.setBackgroundColor(Color.BLACK);
		    	AdContainer.setBackgroundColor(Color.BLACK);
		    	AnswerA.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
		    	AnswerB.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
		    	AnswerC.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
				AnswerD.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
		    	AnswerA.setTextColor(Color.WHITE);
		    	AnswerB.setTextColor(Color.WHITE);
		    	AnswerC.setTextColor(Color.WHITE);
				AnswerD.setTextColor(Color.WHITE);
				Question.setBackgroundDrawable(null);
				Question.setBackgroundColor(Color.BLACK);
				Question.setTextColor(Color.WHITE);
		    }
		    
		    // The ad container spans the full width and the bottom container half the height; each
		    // answer button is 10% of the height.
		    lp = AdContainer.getLayoutParams();
		    lp.width = screenWidth;
		    AdContainer.setLayoutParams(lp);
		    
		    lp = BottomContainer.getLayoutParams();
		    lp.height = (int)(0.5 * screenHeight);
		    BottomContainer.setLayoutParams(lp);
		    
		    lp = AnswerA.getLayoutParams();
		    lp.height = (int) (screenHeight * 0.1);
		    AnswerA.setLayoutParams(lp);
		    AnswerA.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
		    
		    lp = AnswerB.getLayoutParams();
		    lp.height = (int) (screenHeight * 0.1);
		    AnswerB.setLayoutParams(lp);
		    AnswerB.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
		    
		    lp = AnswerC.getLayoutParams();
		    lp.height = (int) (screenHeight * 0.1);
		    AnswerC.setLayoutParams(lp);
		    AnswerC.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
		    
		    lp = AnswerD.getLayoutParams();
		    lp.height = (int) (screenHeight * 0.1);
		    AnswerD.setLayoutParams(lp);
		    AnswerD.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
		    
		    // Questions and Points
		    QuestionsCount = (TextView) findViewById(R.id.QuestionsCount);
		    PointsCount = (TextView) findViewById(R.id.PointsCount);
	    	QuestionsCount.setText(countQuestions + "/20");
	    	PointsCount.setText(points + "/600");
		    
		    
		    // The total is stored when the question is displayed, so a question counts as answered
		    // even if the game is left before a tap.
		    if (!guest) {
		    	myDB.execSQL("UPDATE questions SET countTotalAnswers = " + countTotalAnswers + " WHERE id = " + c.getInt(0));
		    }
		    
		    // Fill question in question view
		    Question.setText(c.getString(3));
		    // Columns 3 to 7 hold the question and answers A to D, in the same column order the
		    // sync copies.
		    AnswerA.setText(c.getString(4));
		    AnswerB.setText(c.getString(5));
		    AnswerC.setText(c.getString(6));
		    AnswerD.setText(c.getString(7));
	 }
	 
	 
	 /**
	  * Answer tap handler with two delayed steps. After waitLong it colours the answers, adds
	  * points and advances the level counters. After waitLong + waitMiddle it replaces the screen
	  * with the evaluation layout. Both steps read c, which must still be on the row askQuestion
	  * chose.
	  */
	 public void evaluateAnswer(final View AnswerClicked) {

		 // Further taps before the evaluation screen is built are ignored.
		 if (!answered) {
			 
			 // when any answer was selected, mark it in blue
		 	 answered = true;
			 // The tapped button is matched by view id against the four answer buttons bound in
			 // askQuestion.
			 if (AnswerClicked.getId() == AnswerA.getId()) AnswerA.setBackgroundDrawable(getResources().getDrawable(R.drawable.button33b5e5));
			 if (AnswerClicked.getId() == AnswerB.getId()) AnswerB.setBackgroundDrawable(getResources().getDrawable(R.drawable.button33b5e5));
			 if (AnswerClicked.getId() == AnswerC.getId()) AnswerC.setBackgroundDrawable(getResources().getDrawable(R.drawable.button33b5e5));
			 if (AnswerClicked.getId() == AnswerD.getId()) AnswerD.setBackgroundDrawable(getResources().getDrawable(R.drawable.button33b5e5));
			 
			 // Delayed by waitLong - Evaluation of Answers and assignment of points
			 Handler h1 = new Handler();
		     Runnable r1 = new Runnable() 
		        {
		        	public void run() 
		        	{	
		        		if (!exitToMainMenuClicked) {
		        		
		            		// Column 8 holds the correct answer as 1 to 4 for A to D. A wrong pick
		            		// gets buttonff4400 and the right button gets button99cc00.
		            		int correctAnswer = c.getInt(8);
		        		  
		            		// for answer a
		            		if (AnswerClicked.getId() == AnswerA.getId()) {
		            			if (correctAnswer == 1) {
		            			   	AnswerA.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            			   	// Adds the row's level times 10, e.g. 30 points for a level 3
		            			   	// question.
		            			   	points += c.getInt(2) * 10;  
		            			   	correctAnswersThisRound++;
		            			   	if (!guest) {
		            			   		// Writes the incremented counter from askQuestion, so a
		            			   		// question answered correctly twice before now stores 3.
		            			   		myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
		            			   	}
		            			} else {	
		            				AnswerA.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.buttonff4400));
		            				if (correctAnswer == 2) AnswerB.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 3) AnswerC.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 4) AnswerD.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            			}	
		            		}
		            		
		            		// for answer b
		            		if (AnswerClicked.getId() == AnswerB.getId()) {
		            			if (correctAnswer == 2) {
		            				AnswerB.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				
		            			   	points += c.getInt(2) * 10;  
		            			   	correctAnswersThisRound++;
		            			   	if (!guest) {
		            			   		myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
		            			   	}
		            			} else {	
		            				AnswerB.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.buttonff4400));
		            				if (correctAnswer == 1) AnswerA.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 3) AnswerC.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 4) AnswerD.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            			}	
		            		}
		            		
		            		// for answer c
		            		if (AnswerClicked.getId() == AnswerC.getId()) {
		            			if (correctAnswer == 3) {
		            				AnswerC.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				
		            			   	points += c.getInt(2) * 10;  
		            			   	correctAnswersThisRound++;
		            			   	if (!guest) {
		            			   		myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
		            			   	}
		            			} else {	
		            				AnswerC.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.buttonff4400));
		            				if (correctAnswer == 1) AnswerA.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 2) AnswerB.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 4) AnswerD.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            			}	
		            		}
		            		
		            		// for answer d
		            		if (AnswerClicked.getId() == AnswerD.getId()) {
		            			if (correctAnswer == 4) {
		            				AnswerD.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				
		            			   	points += c.getInt(2) * 10;  
		            			   	correctAnswersThisRound++;
		            			   	if (!guest) {
		            			   		myDB.execSQL("UPDATE questions SET countCorrectAnswers = " + countCorrectAnswers + " WHERE id = " + c.getInt(0));
		            			   	}
		            			} else {	
		            				AnswerD.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.buttonff4400));
		            				if (correctAnswer == 1) AnswerA.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 2) AnswerB.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            				if (correctAnswer == 3) AnswerC.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button99cc00));
		            			}	
		            		}
	    		        	
		            		// Change depending on number of questions answered at each level
	    		        	if (countVeryEasyQuestions == 3) currentLevel = 2;
	    		        	// These level checks run before the counters move, so a counter at 3
	    		        	// means the fourth question of that level was just answered. Trace:
	    		        	// answers 1 to 3 raise countVeryEasyQuestions to 1, 2, 3; the fourth
	    		        	// sets currentLevel to 2 and the counter to 4, so questions 5 to 8 are
	    		        	// level 2.
	    		        	if (countEasyQuestions == 3) currentLevel = 3;
	    		        	if (countMediumQuestions == 3) currentLevel = 4;
	    		        	if (countHardQuestions == 3) currentLevel = 5;
	    		        	// After the twentieth answer countVeryHardQuestions goes from 3 to 4
	    		        	// and currentLevel wraps to 1; nextQuestion then shows the score page
	    		        	// instead of asking again.
	    		        	if (countVeryHardQuestions == 3) currentLevel = 1;	    
	    		        	
	    		        	// counts questions per difficulty level
	    				    if (countVeryEasyQuestions <= 3) {
	    		        		// The else-if chain raises only the first counter still at 3 or
	    		        		// less, so each level counter receives exactly four increments.
	    		        		countVeryEasyQuestions++;
	    		        	} else if (countEasyQuestions <= 3) {
	    		        			countEasyQuestions++;
	    		        	} else if (countMediumQuestions <= 3) {
	    		        			countMediumQuestions++;
	    		        	} else if (countHardQuestions <= 3) {
	    		        			countHardQuestions++;
	    		        	} else if (countVeryHardQuestions <= 3) {
	    		        			countVeryHardQuestions++;
	    		        	}

	            		}
		        	} 
		    	
		    	};
		     	// With level 2 delays this runs 800 ms after the tap.
		     	h1.postDelayed(r1, waitLong);
		     	
		     	
		     	// Runs after r1 because its delay adds waitMiddle; with level 2 delays that is
		     	// 1800 ms after the tap.
		     	Handler h2 = new Handler();
			    Runnable r2 = new Runnable() 
			    {
					public void run() 
					{	
						if (!exitToMainMenuClicked) {
						
		         
				            	if (showAdOnBottom) {
				              		setContentView(R.layout.evaluationb);
				              	} else {
				              		setContentView(R.layout.evaluation);
				              	}
		    		            mainMenuIsDisplayed = false;
		    				    optionsSubMenuIsDisplayed = false;
		    				    optionsMenuIsDisplayed = false;
		    				    
		    				    
				              	AdContainer = (RelativeLayout) findViewById(R.id.AdContainer);
			    				Next = (Button) findViewById(R.id.Next);
				              	Eval_BottomContainer = (LinearLayout)
				              	findViewById(R.id.Eval_BottomContainer);
					            	
			    				// Programmable Parameters
							    lp = AdContainer.getLayoutParams();
							    lp.width = screenWidth;
							    AdContainer.setLayoutParams(lp);
				    			    
							    lp = Eval_BottomContainer.getLayoutParams();
							    lp.height = (int)(0.5 * screenHeight);
							    Eval_BottomContainer.setLayoutParams(lp);
							    
						    	lp = Next.getLayoutParams();
							    lp.height = (int) (0.1 * screenHeight);
							    Next.setLayoutParams(lp);
							    Next.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);
								
				    			// ADS
			    	            adView = (AdView) findViewById(R.id.adView);
			    	        	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			    	        	AdRequest ADR = new AdRequest();
			    				    
			    				ADR.addKeyword(c.getString(4));
			    			    ADR.addKeyword(c.getString(5));
			    			    ADR.addKeyword(c.getString(6));
			    			    ADR.addKeyword(c.getString(7));
			    			    if (loadAds) adView.loadAd(ADR);
			    			    
			    			    // Questions and Points
							    QuestionsCount = (TextView) findViewById(R.id.QuestionsCount);
							    PointsCount = (TextView) findViewById(R.id.PointsCount);
						    	QuestionsCount.setText(countQuestions + "/20");
						    	PointsCount.setText(points + "/600");
						    	
					            
						    	Eval_Question = (TextView) findViewById(R.id.Eval_Question);
					            Eval_WebView_Explanation = (WebView) findViewById(R.id.Eval_WebView_Explanation);
					            Eval_WebView_Explanation.setBackgroundColor(Color.TRANSPARENT);
					            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) Eval_WebView_Explanation.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			    		        Next = (Button) findViewById(R.id.Next);
					            Eval_Question.setText(c.getString(3));
					            Eval_Question.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (0.0375 * screenHeight));
					            	
					            
					            LayoutEvaluation = (LinearLayout) findViewById(R.id.LayoutEvaluation);
					            LayoutAnswers = (LinearLayout) findViewById(R.id.LayoutAnswers);
					            
					            Integer FontSize;
							    // The explanation font is 16 px on screens taller than 800 px and
							    // 14 px otherwise.
							    if (screenHeight > 800) {
							    	FontSize = 16;
							    } else {
							    	FontSize = 14;
							    }

					            // COLOR_BG and COLOR_TXT are set from theme here, before the HTML
					            // is built, so the page matches the screen.
					            if (theme == 0) { 
					            	COLOR_BG = "#ffffff";
					            	COLOR_TXT = "#000000";
					            	LayoutEvaluation.setBackgroundColor(Color.WHITE);
					            	if (showAdOnBottom) {
					            		AdContainer.setBackgroundColor(Color.WHITE);
					            	}
					            	Eval_WebView_Explanation.setBackgroundColor(Color.WHITE);
					            }
					            if (theme == 1) { 
					            	LayoutEvaluation.setBackgroundColor(Color.BLACK);
					            	LayoutAnswers.setBackgroundColor(Color.BLACK);
					            	COLOR_BG = "#000000";
					            	COLOR_TXT = "#ffffff";
					            	Next.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
					            	Next.setTextColor(Color.WHITE);
					            	AdContainer.setBackgroundColor(Color.BLACK);
					            	Eval_Question.setBackgroundColor(Color.TRANSPARENT);
					            	Eval_Question.setBackgroundDrawable(null);
					            	Eval_Question.setBackgroundResource(0);
					            	Eval_Question.setTextColor(Color.WHITE);
					            	Eval_WebView_Explanation.setBackgroundColor(Color.BLACK);
					            }
					            
					            
					        	// Wraps column 9 in body, paragraph and span elements carrying the
					        	// theme colours and font size; loadDataWithBaseURL renders it as
					        	// UTF-8 HTML.
					        	String text = 
					        		"<html><body bgcolor=" + COLOR_BG + " text=" + COLOR_TXT + "><p align=\"justify\">"
					        		+ "<span style=\"font-size:" + FontSize + "px\">"
					        		+ c.getString(9)
					        		+ "</span></p>"
					        		+ " </body></html>";
					        	Eval_WebView_Explanation.loadDataWithBaseURL("http://www.google.de", text, "text/html", "utf-8", "");
					        	
					        	
					        	// Taps are re-enabled only here; the next set of answer buttons
					        	// arrives with askQuestion.
					        	answered = false;
					            
						}
					}
					};
					h2.postDelayed(r2, waitLong + waitMiddle);

		 }
	 }

	 /**
	  * Starts a game after waitShort, with guestClicked choosing the mode. guestGame calls this
	  * with the flag already set, and then the New Game button is neither looked up nor
	  * highlighted.
	  */
	 public void newGame(View view) {
		 
		 showAdOnBottom = true;
		 
		 if (!guestClicked) {
			 buttonNewGame = (Button) findViewById(R.id.buttonNewGame);
			 buttonNewGame.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
		 }
		 Handler handlerNewGame = new Handler();
	     Runnable runnableNewGame = new Runnable() 
	        {
	        	public void run() 
	        	{	 
	        		// guest is fixed here for the whole game, and guestClicked is cleared so a
	        		// later New Game starts a counted game.
	        		if (guestClicked) {
	        			guest = true;
	        		} else {
	        			guest = false;
	        		}
	        		guestClicked = false;
	        		askQuestion();
	        	}
	        };
	        handlerNewGame.postDelayed(runnableNewGame, waitShort);
	 }
	 
	 /**
	  * Opens the highscore list after the waitShort highlight delay.
	  */
	 public void mainMenuToHighscores(View view) {
		buttonHighscores = (Button) findViewById(R.id.buttonHighscores);
		buttonHighscores.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
		Handler handlerHighscores = new Handler();
    	Runnable runnableHighscores = new Runnable() 
    	{
    		public void run() 
    		{	
    			highscores(null);
    		}
    	};
    	handlerHighscores.postDelayed(runnableHighscores, waitShort);
	 }
	 
	 /**
	  * Lists up to ten entries by descending score; rows past the entry count keep the text the
	  * layout defines. Flagged with optionsMenuIsDisplayed so Back returns to the main menu.
	  */
	 public void highscores(View view) {
		setContentView(R.layout.highscores);
		mainMenuIsDisplayed = false;
		optionsSubMenuIsDisplayed = false;
		optionsMenuIsDisplayed = true;
			
		header = (Button) findViewById(R.id.header);
		buttonBack = (Button) findViewById(R.id.buttonBack);
	     		
		// Programmable Parameters
		lp = header.getLayoutParams();
		lp.height = (int) (0.33 * screenWidth); 
		header.setLayoutParams(lp);
				
	    lp = buttonBack.getLayoutParams();
	    lp.height = (int) (0.1 * screenHeight);
	    buttonBack.setLayoutParams(lp);
	    buttonBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/32);		
	    		
		c = myDB.rawQuery("SELECT * FROM highscores ORDER BY score DESC LIMIT 10", null);
		int highscoreCount = c.getCount();
		
		TextView Highscores_pos1 = (TextView) findViewById(R.id.sc1);
		TextView Highscores_pos2 = (TextView) findViewById(R.id.sc2);
		TextView Highscores_pos3 = (TextView) findViewById(R.id.sc3);
		TextView Highscores_pos4 = (TextView) findViewById(R.id.sc4);
		TextView Highscores_pos5 = (TextView) findViewById(R.id.sc5);
		TextView Highscores_pos6 = (TextView) findViewById(R.id.sc6);
		TextView Highscores_pos7 = (TextView) findViewById(R.id.sc7);
		TextView Highscores_pos8 = (TextView) findViewById(R.id.sc8);
		TextView Highscores_pos9 = (TextView) findViewById(R.id.sc9);
		TextView Highscores_pos10 = (TextView) findViewById(R.id.sc10);

		TextView Highscores_text1 = (TextView) findViewById(R.id.text1);
		TextView Highscores_text2 = (TextView) findViewById(R.id.text2);
	    TextView Highscores_text3 = (TextView) findViewById(R.id.text3);
	    TextView Highscores_text4 = (TextView) findViewById(R.id.text4);
	    TextView Highscores_text5 = (TextView) findViewById(R.id.text5);
	    TextView Highscores_text6 = (TextView) findViewById(R.id.text6);
	    TextView Highscores_text7 = (TextView) findViewById(R.id.text7);
	    TextView Highscores_text8 = (TextView) findViewById(R.id.text8);
	    TextView Highscores_text9 = (TextView) findViewById(R.id.text9);
	    TextView Highscores_text10 = (TextView) findViewById(R.id.text10);

	    TextView Highscores_points1 = (TextView) findViewById(R.id.points1);
	    TextView Highscores_points2 = (TextView) findViewById(R.id.points2);
	    TextView Highscores_points3 = (TextView) findViewById(R.id.points3);
	    TextView Highscores_points4 = (TextView) findViewById(R.id.points4);
	    TextView Highscores_points5 = (TextView) findViewById(R.id.points5);
	    TextView Highscores_points6 = (TextView) findViewById(R.id.points6);
	    TextView Highscores_points7 = (TextView) findViewById(R.id.points7);
	    TextView Highscores_points8 = (TextView) findViewById(R.id.points8);
	    TextView Highscores_points9 = (TextView) findViewById(R.id.points9);
	    TextView Highscores_points10 = (TextView) findViewById(R.id.points10);
	    
	    // Rank, name and score use text of screenHeight/24, /28 and /26 px; widths of 10%, 70% and
	    // 20% of the screen are set on the first row only.
	    Highscores_pos1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		Highscores_pos1.setWidth((int) (screenWidth * 0.1));
		Highscores_text1.setWidth((int) (screenWidth * 0.7));
		Highscores_points1.setWidth((int) (screenWidth *  0.2));
		
		Highscores_pos2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		
		Highscores_pos3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		
		Highscores_pos4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		
		Highscores_pos5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		
		Highscores_pos6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		
		Highscores_pos7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		
		Highscores_pos8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);

		Highscores_pos9.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text9.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points9.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
		
		Highscores_pos10.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/24);
		Highscores_text10.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/28);
		Highscores_points10.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHeight/26);
	    

		// Cursor position i fills view row i+1, with column 1 as the name and column 2 as the
		// score.
		for (int i = 0; i < highscoreCount; i++) {
			c.moveToPosition(i);
	     	if (i == 0) {
	     		Highscores_text1.setText(c.getString(1));
	     		Highscores_points1.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 1) {
	     		Highscores_text2.setText(c.getString(1));
	     		Highscores_points2.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 2) {
	     		Highscores_text3.setText(c.getString(1));
	     		Highscores_points3.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 3) {
	     		Highscores_text4.setText(c.getString(1));
	     		Highscores_points4.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 4) {
	     		Highscores_text5.setText(c.getString(1));
	     		Highscores_points5.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 5) {
	     		Highscores_text6.setText(c.getString(1));
	     		Highscores_points6.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 6) {
	     		Highscores_text7.setText(c.getString(1));
	     		Highscores_points7.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 7) {
	     		Highscores_text8.setText(c.getString(1));
	     		Highscores_points8.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 8) {
	     		Highscores_text9.setText(c.getString(1));
	     		Highscores_points9.setText(Integer.toString(c.getInt(2)));
	     	}
	     	if (i == 9) {
	     		Highscores_text10.setText(c.getString(1));
	     		Highscores_points10.setText(Integer.toString(c.getInt(2)));
	     	}
		  }
		LayoutHighscores = (LinearLayout) findViewById(R.id.LayoutHighscores);
    	if (theme == 0) {
    		LayoutHighscores.setBackgroundColor(Color.WHITE);
    	}
    	if (theme == 1) {
    		LayoutHighscores.setBackgroundColor(Color.BLACK);
    		Highscores_pos1.setTextColor(Color.WHITE);
    		Highscores_text1.setTextColor(Color.WHITE);
    		Highscores_points1.setTextColor(Color.WHITE);
    		Highscores_pos2.setTextColor(Color.WHITE);
    		Highscores_text2.setTextColor(Color.WHITE);
    		Highscores_points2.setTextColor(Color.WHITE);
    		Highscores_pos3.setTextColor(Color.WHITE);
    		Highscores_text3.setTextColor(Color.WHITE);
    		Highscores_points3.setTextColor(Color.WHITE);
    		Highscores_pos4.setTextColor(Color.WHITE);
    		Highscores_text4.setTextColor(Color.WHITE);
    		Highscores_points4.setTextColor(Color.WHITE);
    		Highscores_pos5.setTextColor(Color.WHITE);
    		Highscores_text5.setTextColor(Color.WHITE);
    		Highscores_points5.setTextColor(Color.WHITE);
    		Highscores_pos6.setTextColor(Color.WHITE);
    		Highscores_text6.setTextColor(Color.WHITE);
    		Highscores_points6.setTextColor(Color.WHITE);
    		Highscores_pos7.setTextColor(Color.WHITE);
    		Highscores_text7.setTextColor(Color.WHITE);
    		Highscores_points7.setTextColor(Color.WHITE);
    		Highscores_pos8.setTextColor(Color.WHITE);
    		Highscores_text8.setTextColor(Color.WHITE);
    		Highscores_points8.setTextColor(Color.WHITE);
    		Highscores_pos9.setTextColor(Color.WHITE);
    		Highscores_text9.setTextColor(Color.WHITE);
    		Highscores_points9.setTextColor(Color.WHITE);
    		Highscores_pos10.setTextColor(Color.WHITE);
    		Highscores_text10.setTextColor(Color.WHITE);
    		Highscores_points10.setTextColor(Color.WHITE);
    		buttonBack = (Button) findViewById(R.id.buttonBack);
    		buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
    		buttonBack.setTextColor(Color.WHITE);
    	}

	 }
	 
	 /**
	  * Opens the help page after the waitShort highlight delay.
	  */
	 public void optionsToHelp(View view) {
		 buttonHelp = (Button) findViewById(R.id.buttonHelp);
		 buttonHelp.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
		 Handler handlerHelp = new Handler();
	     Runnable runnableHelp = new Runnable() 
	        {
	        	public void run() 
	        	{	 
	        		help(null);
	        	}
	        };
	    handlerHelp.postDelayed(runnableHelp, waitShort);
	 }
	 
	 /**
	  * Shows the help string resource in a WebView, styled like the evaluation page with theme
	  * colours and a 16 or 14 px font; flagged as an options sub-screen so Back returns to
	  * options.
	  */
	 public void help(View view) {
		 
		 setContentView(R.layout.help);
	     mainMenuIsDisplayed = false;
		 optionsSubMenuIsDisplayed = true;
		 optionsMenuIsDisplayed = false;

		 	header = (Button) findViewById(R.id.header);
		 	
            // Programmable Parameters
		    lp = header.getLayoutParams();
			lp.height = (int) (0.33 * screenWidth); 
			header.setLayoutParams(lp);
		 	
		 	LayoutHelp = (LinearLayout) findViewById(R.id.LayoutHelp);
		 	help = (WebView) findViewById(R.id.help);
    	    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) help.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    	    help.setBackgroundColor(Color.TRANSPARENT);
    	    
    	    Integer FontSize;
    	    if (screenHeight > 800) {
    	    	FontSize = 16;
    	    } else {
    	    	FontSize = 14;
    	    }
    	    
		 	if (theme == 0) {
		 		COLOR_BG = "#ffffff";
		 		COLOR_TXT = "#000000";
		 		LayoutHelp.setBackgroundColor(Color.WHITE);
		 	}
		 	if (theme == 1) {
		 		LayoutHelp.setBackgroundColor(Color.BLACK);
		 		COLOR_BG = "#000000";
	            COLOR_TXT = "#ffffff";
	            buttonBack = (Button) findViewById(R.id.buttonBack);
	            buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button000000));
	            buttonBack.setTextColor(Color.WHITE);
		 	}
		 	String text = 
	        		"<html><body bgcolor=" + COLOR_BG + " text=" + COLOR_TXT + "><p align=\"justify\">"
	        		+ "<span style=\"font-size:" + FontSize + "px\">"
	        		+ getString(R.string.help)
	        		+ "</span></p>"
	        		+ " </body></html>";
	        	help.loadDataWithBaseURL("http://www.google.de", text, "text/html", "utf-8", "");
	 }
	 
	 /**
	  * Sets guestClicked before newGame so its delayed runnable starts a guest game.
	  */
	 public void guestGame(View v) {
		 guestClicked = true;
		 newGame(null);
	 }
	    
	    
	 /**
	  * Overload for layout onClick attributes.
	  */
	 public void exit(View view) {
		this.finish();
	 }
	    
	 /**
	  * No-argument form used by onBackPressed and buttonExitPressed.
	  */
	 public void exit() {
		this.finish();
	 }
	 
	 /**
	  * Highlights Next and returns to the main menu after waitShort.
	  */
	 public void adToMainMenu(View view) {
		Next = (Button) findViewById(R.id.Next);
		Next.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
    	Handler h1 = new Handler();
    	Runnable r1 = new Runnable() 
    	{
    		public void run() 
    		{	
    			mainMenu(null);
    		}
    	};
    	h1.postDelayed(r1, waitShort);
	 }
	 
	 /**
	  * Back from help returns to options after the highlight delay.
	  */
	 public void helpToOptions(View view) {
		 buttonBack = (Button) findViewById(R.id.buttonBack);
		 buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
		 Handler h1 = new Handler();
	     Runnable r1 = new Runnable() 
	     {
	    	 public void run() 
	    	 {	
	    		 options(null);
	    	 }
	     };
	     h1.postDelayed(r1, waitShort);
	 }
	 
	 /**
	  * Back from the highscore list returns to the main menu after the highlight delay.
	  */
	 public void highscoresToMainMenu(View view) {
		 buttonBack = (Button) findViewById(R.id.buttonBack);
		 buttonBack.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.button33b5e5));
		 Handler h1 = new Handler();
	     Runnable r1 = new Runnable() 
	     {
	    	 public void run() 
	    	 {	
	    		 mainMenu(null);
	    	 }
	     };
	     h1.postDelayed(r1, waitShort);
	 }
	 
	 
	 /**
	  * Finishes the activity after waitShort; no highlight is applied.
	  */
	 public void buttonExitPressed(View view) {
		 Handler h1 = new Handler();
	     Runnable r1 = new Runnable() 
	     {
	    	 public void run() 
	    	 {	
	    		 exit();
	    	 }
	     };
	     h1.postDelayed(r1, waitShort);
	 }
	 
	 /**
	  * Back follows the display flags: the main menu exits, options sub-screens go to options,
	  * options and highscores go to the main menu, and any game screen asks for confirmation
	  * first.
	  */
	 @Override
	 public void onBackPressed() {
		 if (mainMenuIsDisplayed) {
			 exit();
		 } else if (optionsSubMenuIsDisplayed) {
			 options(null);
		 } else if (optionsMenuIsDisplayed) {
			 mainMenu(null);
		 } else {
			 exitToMainMenu(null);
		 }
	 }
	 
	 /**
	  * Confirmation dialog in German or English, chosen by the locale's display language; only OK
	  * continues, and Cancel leaves the current screen as it is.
	  */
	 public void exitToMainMenu(View view) {
		 
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		 
		if(Locale.getDefault().getDisplayLanguage().equals("Deutsch")) {
			// set title
			alertDialog.setTitle("Beenden?");
 
			// set dialog message
			alertDialog
				.setMessage("Zur\u00fcck zum Hauptmen\u00fc?")
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						exitToMainMenuExecute();
					}
				  })
				.setNegativeButton("Abbrechen",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
					}
				});
		} else {
			alertDialog.setTitle("Quit?");
			 
			// set dialog message
			alertDialog
				.setMessage("Back To Main Menu?")
				.setPositiveButton("OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						exitToMainMenuExecute();
					}
				  })
				.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
					}
				});  			
		}
		alertDialog.show();
	 }
	 
	 /**
	  * The flag stays true for waitShort + waitMiddle + waitLong, e.g. 2000 ms with level 2
	  * delays. That outlasts the longest game delay, waitLong + waitMiddle from evaluateAnswer, so
	  * every runnable queued before the exit sees it.
	  */
	 public void exitToMainMenuExecute() {
	 	exitToMainMenuClicked = true;
	 	 Handler handlerExit = new Handler();
	     Runnable runnableExit = new Runnable() 
        {
        	public void run() 
        	{	
        		exitToMainMenuClicked = false;
        	}
        };
        handlerExit.postDelayed(runnableExit, waitShort + waitMiddle + waitLong);
		
        // mainMenu runs after waitShort while the flag is still set, so runnables queued before
        // the exit cannot replace it.
        Handler h1 = new Handler();
	     Runnable r1 = new Runnable() 
	     {
	    	 public void run() 
	    	 {	
	    		 mainMenu(null);
	    	 }
	     };
	     h1.postDelayed(r1, waitShort);
	}
	 
	 /**
	  * Created while the activity is constructed on the main thread, so handleMessage runs there
	  * and can update views on behalf of the sync worker.
	  */
	 private Handler startMainMenu = new Handler() {
  		public void handleMessage(Message message) {
          // The completion marker rereads settings and shows the main menu; any other message
          // moves the progress bar to the row index in arg1.
          if (message.arg1 == 9999) {
        	 // first launch after update/version change - update settings
	     	 updateSettings();
	     	 mainMenu(null);
          } else {
	     		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	     		progressBar.setProgress(message.arg1);
	     		
	     		// The bar is widened to 80% of the screen width on each progress message.
	     		lp = progressBar.getLayoutParams();
				lp.width = (int) (0.8 * screenWidth);
	     		progressBar.setLayoutParams(lp);
          }
		}
 	};

}
