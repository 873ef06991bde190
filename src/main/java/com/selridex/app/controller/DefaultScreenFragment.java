/*
 * Abstract activity base combining BaseActivity with the Refreshable contract.
 */
package com.selridex.app.controller;

public abstract class DefaultScreenFragment extends BaseActivity implements Refreshable { }
