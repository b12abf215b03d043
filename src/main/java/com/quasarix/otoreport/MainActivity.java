/*
 * Reads two intent extras, then ties the stored member to the home screen. Both view models come
 * from this activity's provider; each summary the DataViewModel posts goes to the BannerViewModel.
 * Only the first summary builds the home fragment, with that summary's member id, and adds it to
 * the container.
 */
package com.quasarix.otoreport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.home.BannerViewModel;
import app.home.DataViewModel;
import app.home.HomeFragment;
import app.home.HomeFragment2;
import app.home.HomeFragment3;

/**
 * The launcher: shows the home screen chosen by the "home" setting ("1", "2" or "3", default "3")
 * for the stored member, and hands every stored summary on to the home screens. The "logout"
 * extra clears the member's session first; "keluar" closes the app.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a closing start draws nothing.
        if (getIntent().getBooleanExtra("keluar", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // Fragments that ask for these classes with this activity as owner get these same
        // instances.
        DataViewModel dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        BannerViewModel bannerViewModel = new ViewModelProvider(this).get(BannerViewModel.class);
        if (getIntent().getBooleanExtra("logout", false)) {
            // The constructor's load and this reload both post before the main thread is free, so
            // only the blanked row reaches the observer and the fragment gets member id "".
            dataViewModel.update("user", "idmember='', secret='', sessionkey=''", "1");
        }
        String home = PreferenceManager.getDefaultSharedPreferences(this).getString("home", "3");
        dataViewModel.getSummary().observe(this, summary -> {
            bannerViewModel.setMemberSummary(summary);
            // The check lets only the first summary add a fragment, and keeps a fragment restored
            // after recreation; later summaries only refresh the BannerViewModel.
            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                // commitNow puts the fragment in place at once, so the next summary's check finds
                // it.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, homeFragment(home, summary.getMemberId())).commitNow();
            }
        });
    }

    private static Fragment homeFragment(String home, String memberId) {
        // Any value but "1" or "2", such as "7", falls to layout 3; the number passed matches the
        // layout chosen.
        switch (home) {
            case "1":
                return HomeFragment.newInstance(1, memberId);
            case "2":
                return HomeFragment2.newInstance(2, memberId);
            default:
                return HomeFragment3.newInstance(3, memberId);
        }
    }
}
