/*
 * Declares a presentation type with no members of its own.
 */
package com.selridex.main.tabs.more.ui;

import f6.Presentation;

public class MorePresentationImpl implements Presentation {
}
