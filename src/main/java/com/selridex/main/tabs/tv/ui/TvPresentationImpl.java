/*
 * Declares an empty class implementing Presentation, adding no members.
 */
package com.selridex.main.tabs.tv.ui;

import f6.Presentation;

public class TvPresentationImpl implements Presentation {
}
