package com.psevolution.paulinhoscripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.ServerNames;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAndOpensTheFirstServerInAFirstTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, activity.openTabs.size());
        assertNotNull(activity.currentTab);
        assertEquals(View.VISIBLE, activity.currentTab.webView.getVisibility());
        // With no saved server, the first entry in the list decides the start page.
        String first = (String) ServerNames.servers.get(0);
        assertEquals("https://" + first + "/", Shadows.shadowOf(activity.currentTab.webView).getLastLoadedUrl());
        assertTrue(activity.root.getChildCount() > 0);
    }
}
