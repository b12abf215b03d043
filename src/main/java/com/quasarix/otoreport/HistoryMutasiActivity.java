package com.quasarix.otoreport;

import android.app.Activity;

/**
 * A screen that the menus start; its content lies outside this code.
 */
public class HistoryMutasiActivity extends Activity {
}
