package com.quasarix.otoreport.library;

import android.app.Activity;
import android.app.Application;

/**
 * The application object: remembers the screen in front and whether the next MainActivity start
 * is a return to the home screen.
 */
public class GlobalVariables extends Application {
    private Activity currentActivity;
    private Boolean backToHome = Boolean.FALSE;

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public void setBackToHome(Boolean backToHome) {
        this.backToHome = backToHome;
    }
}
