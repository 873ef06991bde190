/*
 * Declares the two upload entry points, a file or an intent, on top of BaseTicketView.
 */
package app.faultreport;

import android.content.Intent;

import app.rail.net.BaseTicketView;

import java.io.File;

/**
 * Attach files to fault report.
 */
public interface FaultReportView extends BaseTicketView {

    void attachFile(File file);

    void attachIntent(Intent intent);

}
