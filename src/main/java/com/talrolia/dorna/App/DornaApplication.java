package com.talrolia.dorna.App;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

public class DornaApplication extends Application {
    public static Application dorna;

    /**
     * Initialize Hawk to be used any where
     */
    @Override
    public void onCreate() {
        super.onCreate();
        dorna = this;

        //initialize hawk
        Hawk.init(this).build();
    }
}
