/*
 * A concrete bottom-bar host that the static start helpers launch; it adds two static tab indices.
 */
package com.selridex.main.controller;

public class BottomBarHostActivity extends BaseBottomBarHostActivity {
    public static int selectedTabIndex;
    public static int ticketsTabIndex;
}
