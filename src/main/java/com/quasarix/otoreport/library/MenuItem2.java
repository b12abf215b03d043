package com.quasarix.otoreport.library;

import android.view.View;

/**
 * A menu tile: its menu code, its pipe-wrapped tag (such as "|PPOB GAS|", or "") and its view.
 */
public class MenuItem2 {
    private final String code;
    private final String tag;
    private final View view;

    public MenuItem2(String code, String tag, View view) {
        this.code = code;
        this.tag = tag;
        this.view = view;
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }
}
