/*
 * Builds the home activity through its whole lifecycle and prints the text of every child in the
 * container of the sim button, one per line, asserting nothing.
 */
package com.obdelin.emreu.network_phone;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, which stands in for the device, and prints the labels of the
 * home screen's buttons. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every child of that parent is cast to Button, so any other kind of view there would end
        // the run with a ClassCastException.
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.sim_buton).getParent();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println(((Button) buttons.getChildAt(i)).getText());
        }
    }
}
