package com.selridex.main.tabs.tv.ui;

import presentation.Presentation;

/**
 * Has no members. It only marks this type as a Presentation.
 */
public class TvPresentationImpl implements Presentation {
}
