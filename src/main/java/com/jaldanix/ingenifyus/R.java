package com.jaldanix.ingenifyus;

public final class R {
    public static final class attr {
        public static final int animation=0x7f010007;
        public static final int backgroundColor=0x7f010001;
        public static final int bannerType=0x7f010005;
        public static final int deliverOnlyText=0x7f010006;
        public static final int isTestMode=0x7f010004;
        public static final int mraid=0x7f010009;
        public static final int placement_type=0x7f010008;
        public static final int secondsToRefresh=0x7f010000;
        public static final int textColor=0x7f010003;
        public static final int textSize=0x7f010002;
    }
    public static final class drawable {
        public static final int button000000=0x7f020000;
        public static final int button33b5e5=0x7f020001;
        public static final int button99cc00=0x7f020002;
        public static final int buttonff4400=0x7f020003;
        public static final int buttonffffff=0x7f020004;
        public static final int header=0x7f020005;
        public static final int ingenifyicon=0x7f020006;
        public static final int questionbackground=0x7f020007;
    }
    public static final class id {
        public static final int AdContainer=0x7f050001;
        public static final int AdLinearLayout=0x7f050039;
        public static final int AdRelativeLayout=0x7f05003a;
        public static final int AnswerA=0x7f05004b;
        public static final int AnswerB=0x7f05004c;
        public static final int AnswerC=0x7f05004d;
        public static final int AnswerD=0x7f05004e;
        public static final int BottomContainer=0x7f05004a;
        public static final int Eval_BottomContainer=0x7f050009;
        public static final int Eval_Question=0x7f050008;
        public static final int Eval_WebView_Explanation=0x7f05000a;
        public static final int ExitButton=0x7f050005;
        public static final int LayoutAnswers=0x7f050002;
        public static final int LayoutEvaluation=0x7f050000;
        public static final int LayoutHelp=0x7f05000b;
        public static final int LayoutHighscores=0x7f05000f;
        public static final int LayoutMenu=0x7f05003c;
        public static final int LayoutQuestion=0x7f050048;
        public static final int LayoutScore=0x7f05004f;
        public static final int Next=0x7f050006;
        public static final int PointsCount=0x7f050004;
        public static final int Question=0x7f050049;
        public static final int QuestionsCount=0x7f050003;
        public static final int Score_Text=0x7f05003b;
        public static final int Score_mainMenu=0x7f050050;
        public static final int Update_Text=0x7f050053;
        public static final int adView=0x7f050007;
        public static final int buttonBack=0x7f05000e;
        public static final int buttonBlack=0x7f050052;
        public static final int buttonFilm=0x7f05003f;
        public static final int buttonHelp=0x7f050047;
        public static final int buttonHighscores=0x7f050041;
        public static final int buttonNewGame=0x7f050040;
        public static final int buttonOptions=0x7f050042;
        public static final int buttonPromi=0x7f05003e;
        public static final int buttonStadt=0x7f05003d;
        public static final int buttonTheme=0x7f050045;
        public static final int buttonWaitTime=0x7f050046;
        public static final int buttonWaitTimeLong=0x7f050057;
        public static final int buttonWaitTimeMedium=0x7f050056;
        public static final int buttonWaitTimeShort=0x7f050055;
        public static final int buttonWhite=0x7f050051;
        public static final int header=0x7f05000c;
        public static final int help=0x7f05000d;
        public static final int points1=0x7f050014;
        public static final int points10=0x7f050038;
        public static final int points2=0x7f050018;
        public static final int points3=0x7f05001c;
        public static final int points4=0x7f050020;
        public static final int points5=0x7f050024;
        public static final int points6=0x7f050028;
        public static final int points7=0x7f05002c;
        public static final int points8=0x7f050030;
        public static final int points9=0x7f050034;
        public static final int progressBar=0x7f050054;
        public static final int sc1=0x7f050012;
        public static final int sc10=0x7f050036;
        public static final int sc2=0x7f050016;
        public static final int sc3=0x7f05001a;
        public static final int sc4=0x7f05001e;
        public static final int sc5=0x7f050022;
        public static final int sc6=0x7f050026;
        public static final int sc7=0x7f05002a;
        public static final int sc8=0x7f05002e;
        public static final int sc9=0x7f050032;
        public static final int statCorrectQuestions=0x7f050043;
        public static final int statTotalQuestions=0x7f050044;
        public static final int tableLayoutHighsores=0x7f050010;
        public static final int tableRow1=0x7f050011;
        public static final int tableRow10=0x7f050035;
        public static final int tableRow2=0x7f050015;
        public static final int tableRow3=0x7f050019;
        public static final int tableRow4=0x7f05001d;
        public static final int tableRow5=0x7f050021;
        public static final int tableRow6=0x7f050025;
        public static final int tableRow7=0x7f050029;
        public static final int tableRow8=0x7f05002d;
        public static final int tableRow9=0x7f050031;
        public static final int text1=0x7f050013;
        public static final int text10=0x7f050037;
        public static final int text2=0x7f050017;
        public static final int text3=0x7f05001b;
        public static final int text4=0x7f05001f;
        public static final int text5=0x7f050023;
        public static final int text6=0x7f050027;
        public static final int text7=0x7f05002b;
        public static final int text8=0x7f05002f;
        public static final int text9=0x7f050033;
    }
    public static final class layout {
        public static final int copyinterad=0x7f030000;
        public static final int evaluation=0x7f030001;
        public static final int evaluationb=0x7f030002;
        public static final int help=0x7f030003;
        public static final int highscores=0x7f030004;
        public static final int interad=0x7f030005;
        public static final int menu=0x7f030006;
        public static final int options=0x7f030007;
        public static final int question=0x7f030008;
        public static final int questionb=0x7f030009;
        public static final int score=0x7f03000a;
        public static final int scoreb=0x7f03000b;
        public static final int theme=0x7f03000c;
        public static final int update=0x7f03000d;
        public static final int waittime=0x7f03000e;
    }
    public static final class string {
        public static final int BackToMainMenu=0x7f040008;
        public static final int BackToOptions=0x7f04000c;
        public static final int ChangeColorScheme=0x7f040009;
        public static final int ChangeWaitTime=0x7f04000a;
        public static final int Exit=0x7f040006;
        public static final int GuestGame=0x7f040003;
        public static final int Help=0x7f04000b;
        public static final int Highscores=0x7f040004;
        public static final int NewGame=0x7f040002;
        public static final int Next=0x7f040007;
        public static final int Options=0x7f040005;
        public static final int ThemeBlack=0x7f04000e;
        public static final int ThemeWhite=0x7f04000d;
        public static final int UpdateText=0x7f040012;
        public static final int WaitTimeLong=0x7f040011;
        public static final int WaitTimeMiddle=0x7f040010;
        public static final int WaitTimeShort=0x7f04000f;
        public static final int app_name=0x7f040000;
        public static final int help=0x7f040001;
    }
    public static final class styleable {
        /** Attributes that can be used with a de_madvertise_android_sdk_MadView.
         */
        public static final int[] de_madvertise_android_sdk_MadView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        public static final int de_madvertise_android_sdk_MadView_animation = 7;
        public static final int de_madvertise_android_sdk_MadView_backgroundColor = 1;
        public static final int de_madvertise_android_sdk_MadView_bannerType = 5;
        public static final int de_madvertise_android_sdk_MadView_deliverOnlyText = 6;
        public static final int de_madvertise_android_sdk_MadView_isTestMode = 4;
        public static final int de_madvertise_android_sdk_MadView_mraid = 9;
        public static final int de_madvertise_android_sdk_MadView_placement_type = 8;
        public static final int de_madvertise_android_sdk_MadView_secondsToRefresh = 0;
        public static final int de_madvertise_android_sdk_MadView_textColor = 3;
        public static final int de_madvertise_android_sdk_MadView_textSize = 2;
    };
}
