/*
 * Static helpers that each assign one of ModalWebViewActivity's four package-private dependency
 * fields on a given instance. They must live in the same package for that access, and nothing here
 * checks for null or for repeated calls.
 */
package com.selridex.main.tabs.info.modal.controller;


import analytics.AnalyticsTracker;

import permissions.PermissionManager;

import app.faultreport.FaultReportView;

import app.webview2.JsWebView;

public final class ModalWebViewActivityInjector {
  public static void injectTracker(ModalWebViewActivity instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectImageUploader(ModalWebViewActivity instance,
      FaultReportView imageUploader) {
    instance.imageUploader = imageUploader;
  }

  public static void injectPermissions(ModalWebViewActivity instance, PermissionManager permissions) {
    instance.permissions = permissions;
  }

  public static void injectUploadPresenter(ModalWebViewActivity instance,
      JsWebView uploadPresenter) {
    instance.uploadPresenter = uploadPresenter;
  }
}
