/*
 * Shows a loyalty transactions statement, built as a fixed HTML string, in a WebView. onCreate
 * sets an edge-to-edge layout, requests storage write permission, sets the WebView's zoom and
 * background, loads the HTML with no base URL, and then attaches LoyaltyWebViewClient, which acts
 * once each page has finished loading. Every row and value in the page is fixed in the string;
 * nothing from the intent is put into it.
 */
package com.selridex.myaccount.rewards

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.firstgreatwestern.R.id as Id
import com.firstgreatwestern.R.layout as Layout

class WebViewActivity : AppCompatActivity() {
    /**
     * Suppresses the lint warning about enabling JavaScript for this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView so the layout is drawn behind the system bars.
        enableEdgeToEdge()
        setContentView(Layout.loyaltyWebView)
        val webView: WebView = findViewById(Id.webView)

        // Read the "pdf" extra passed in the intent (its value is not used)
        intent.extras?.getString("pdf")

        // Request storage write permission
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The request is asynchronous, so onCreate goes on to load the page without waiting.
        // Request code 1 is the value that would identify the answer in
        // onRequestPermissionsResult, which this class does not override.
        ActivityCompat.requestPermissions(this, permissions, 1)


        // 200 is a percentage, so the page opens at twice its normal scale.
        webView.setInitialScale(200)
        webView.visibility = View.VISIBLE
        // White shows until the page first paints, matching the page's white rows.
        webView.setBackgroundColor(Color.WHITE) // initial background color

        // The CSS makes the header a flex row, caps the table at 40% width and stripes the rows.
        // The browser wraps the bare rows in an implicit tbody, so the empty first row is child 1
        // and acts as a white 3px-padded spacer under the heading row. The data rows then
        // alternate: R1 is child 2 (even, light gray), R2 is child 3 (odd, white), R3 is gray, and
        // so on. Cell text follows R<row>C<column>, across seven columns that match the seven
        // headings.
        val htmlTable = """<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">  
    <title>Loyalty Transactions</title>
    <style>
        @font-face {
  font-family: 'Univers W01';
  src: url('fonts/univers_400.woff2') format('woff2');      
  font-weight: normal;
  font-style: normal;
}
@font-face {
  font-family: 'Univers W700';
  src: url('fonts/univers_700.woff2') format('woff2');      
  font-weight: normal;
  font-style: normal;
}
@font-face {
  font-family: 'glypha_700';
  src: url('fonts/glypha_700.woff2') format('woff2');      
  font-weight: normal;
  font-style: normal;
}
@font-face {
  font-family: 'glypha_400';
  src: url('fonts/glypha_400.woff2') format('woff2');      
  font-weight: normal;
  font-style: normal;
}
body{
  padding: 50px;
}
.header-container{
    display: flex;
    justify-content: space-between;
    align-items: center;
    color: #0a493e;
    font-size: 30px;
    margin-bottom: 25px;
}
.logo-container{
    display: flex;
    align-items: center;
    gap: 10px;
}
.logo-image{
    width: 75px;
}
.logo-image img{ width: 100%; height: auto;}
.logo-container .reward {
    border-left: 1px solid #0a493e;
    padding-left: 9px;
    font-family: 'glypha_400';
    font-size: 23px;
}
.page-title{  font-family: 'glypha_700'; }
.membership-container{
    margin-bottom: 20px;
}
.membership-container ul{
    list-style: none;
    margin: 0;
    padding: 0;
}
.membership-container ul li{
    margin-bottom: 5px;
    color: #0a493e;
    font-family: 'Univers W01' ;
    font-size: 14px;
}
.subtitle{
    font-family: 'Univers W01' ;
    font-size: 14px;
}
.table-loyalty table {
      border-collapse: collapse;
      width: 40%;
      border: none;
      font-family:'Univers W01' ;
    }
    .table-loyalty table th{
        border-bottom: 2px solid #000;
        font-family: 'Univers W700';
        font-weight: bold;
    }
    .table-loyalty table th,.table-loyalty table td {      
      padding: 8px;
      text-align: center;
      font-size: 13px;
    }
    .table-loyalty table tr:first-child td{ background-color: #ffffff; padding: 3px;}
    .table-loyalty table tr:nth-child(even) {
      background-color: #f2f2f2; /* light gray */
    }
    .table-loyalty table tr:nth-child(odd) {
      background-color: #ffffff; /* white */
    }
    </style>
</head>
<body>
    <header class="header-container">
        <div class="page-title">Loyalty Transactions</div>
        <div class="logo-container">
            <div class="logo-image">
              <svg focusable="false" viewBox="0 0 865 480" class="css-rpz475"><path d="M538.6 319.64 432.45 1.06 326.29 319.64 246.65 80.71H193.5l132.8 398.22 106.16-318.58L538.6 478.93 671.38 80.71h-53.13L538.6 319.64zm325.3-56.89a75.66 75.66 0 0 0-75.67-75.66H673.65v212.2h50.3v-61.1h56.2l28.56 61.1h55.18l-34.13-73.5c20.6-13.7 34.03-36.8 34.13-63.02v-.02zM723.93 237.5h64.29a25.26 25.26 0 1 1 0 50.52h-64.850zm-551.48 30.38h-58.6v50.4h41.2v21.85a62.58 62.58 0 1 1 .07-94.04l-.07-.05 21.73-46.65a110.64 110.64 0 0 0-62.47-19.12h-.47.02C51.57 180.330 1.1 230.84 1.1 293.14 1.11 355.47 51.64 406 113.98 406c37.5 0 70.73-18.3 91.26-46.44l.22-.32V268.2z"></path></svg>
            </div>
            <div class="reward">Rewards</div>
        </div>
    </header>
    <section class="membership-container">
        <ul>
            <li>Membership Number: GWRRA6874D</li>
            <li>Date joined: 01-Apr-25</li>
            <li>Statement date: 09-Apr-25</li>
        </ul>
    </section>
    <h2 class="subtitle">Loyalty transactions to date</h2>
    <section class="table-loyalty">
        <table>
          <thead>
            <tr>
              <th>Booking Date</th>
              <th>Booking Reference</th>
              <th>Route</th>
              <th>Travel Date</th>
              <th>Price</th>
              <th>Status</th>
              <th>Points associated</th>
            </tr>
          </thead>
            
            <tr>
              <td></td>
              <td></td>
              <td></td>
              <td></td>
              <td></td>
              <td></td>
              <td></td>
            </tr>
            <tr>
              <td>R1C1</td>
              <td>R1C2</td>
              <td>R1C3</td>
              <td>R1C4</td>
              <td>R1C5</td>
              <td>R1C6</td>
              <td>R1C7</td>
            </tr>
            <tr>
              <td>R2C1</td>
              <td>R2C2</td>
              <td>R2C3</td>
              <td>R2C4</td>
              <td>R2C5</td>
              <td>R2C6</td>
              <td>R2C7</td>
            </tr>
            <tr>
              <td>R3C1</td>
              <td>R3C2</td>
              <td>R3C3</td>
              <td>R3C4</td>
              <td>R3C5</td>
              <td>R3C6</td>
              <td>R3C7</td>
            </tr>
            <tr>
              <td>R4C1</td>
              <td>R4C2</td>
              <td>R4C3</td>
              <td>R4C4</td>
              <td>R4C5</td>
              <td>R4C6</td>
              <td>R4C7</td>
            </tr>
            <tr>
              <td>R5C1</td>
              <td>R5C2</td>
              <td>R5C3</td>
              <td>R5C4</td>
              <td>R5C5</td>
              <td>R5C6</td>
              <td>R5C7</td>
            </tr>
          </table>
    </section>
</body>
</html>
"""

        // A null base URL means relative references such as the font urls resolve against
        // about:blank. The MIME type is matched without regard to case, and UTF-8 agrees with the
        // page's meta charset.
        webView.loadDataWithBaseURL(null, htmlTable, "text/HTML", "UTF-8", null)
        // loadDataWithBaseURL returns before the page has loaded, so a client set on the next line
        // still receives onPageFinished for this page and schedules its delayed helper call.
        webView.webViewClient = LoyaltyWebViewClient(webView, this)
    }
}
