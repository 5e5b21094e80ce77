package com.zenletra.cartoon.ui.ui;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the channel map before any screen asks Controller for a channel's ids.
        Controller.init(this);
    }
}
