/*
 * Shows a barcode string passed in the launching intent as an enlarged Aztec image on a
 * full-screen view, with a close button that finishes the activity. onCreate only binds the views
 * and reads the extras. The background and barcode bitmap are built in onResume, after brightness
 * is forced to full and the keep-screen-on flag is set; onPause undoes both. The card-type extra
 * picks one of two backgrounds and image heights, and a WriterException from encoding leaves the
 * image empty.
 */
package com.selridex.myaccount

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.firstgreatwestern.R.drawable as BackgroundDrawable
import com.firstgreatwestern.R.id as Id
import com.firstgreatwestern.R.drawable as ImageDrawable
import com.firstgreatwestern.R
import com.firstgreatwestern.R.layout as Layout
import vr.BarcodeEncoder
import vr.ScreenSetup

/**
 * A full-screen Activity that shows the ticket barcode image enlarged.
 */
class MyGarvoRiaInlargeCodeActivity: Activity() {

    // Barcode String
    private var barcode: String = ""
    // Card type marker; contains "garvoria1617" for 16-17 cards
    private var is1617Card: String = ""

    /**
     * Assigned in onCreate and first read in onResume; the lifecycle runs onCreate before
     * onResume, so these are set by then, and reading one earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var layout: ConstraintLayout
    private lateinit var ticketBarcodeImage: ImageView
    private lateinit var imgClose: ImageView

    companion object {
        private fun onCloseClicked(activity: MyGarvoRiaInlargeCodeActivity, view: View) {
            activity.finish()
        }
    }

    private fun setKeepScreenOn(keepOn: Boolean) {
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun resetBrightness() {
        // The window attributes are read, changed and assigned back, because only the assignment
        // makes the window apply the new value; BRIGHTNESS_OVERRIDE_NONE returns control to the
        // system brightness.
        val layoutParams = window?.attributes
        layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window?.attributes = layoutParams
    }

    /**
     * screenBrightness runs from 0.0 to 1.0, and onResume passes 1.0f for full brightness.
     */
    private fun setScreenBrightness(brightness: Float) {
        val layoutParams = window?.attributes
        layoutParams?.screenBrightness = brightness
        window?.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.myGarvoRiaInlargeCode)

        ticketBarcodeImage = findViewById(Id.ticketBarcodeImage)
        layout = findViewById(Id.constraintLayout2)
        imgClose = findViewById(Id.imgClose)

        // Obtaining barcode from intent
        if (intent?.extras != null) {
            // With extras present but either key absent, the !! throws NullPointerException. With
            // no extras at all, both fields stay "", so onResume takes the default branch and
            // encodes an empty string.
            barcode = intent.getStringExtra("barcode")!!
            is1617Card = intent.getStringExtra("is1617card")!!
        }

        imgClose.setOnClickListener { onCloseClicked(
            activity = this,
            view = it
        ) }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the onResume overrides whenever the screen leaves the foreground, so the next
        // screen is not left at full brightness and kept awake.
        resetBrightness()
        setKeepScreenOn(false)
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(1.0f)
        setKeepScreenOn(true)

        // Only WriterException is caught; any other exception from the helpers or encoding still
        // propagates.
        try {
            // Pass the configured brightness level to the screen settings helper and apply
            ScreenSetup.setup(
                brightnessLevel = resources.getInteger(R.integer.maxBrightness),
                activity = this
            )

            // Check if the card is a 16-17 card. If so, set up the screen accordingly;
            // otherwise use the regular barcode screen setup.
            if (is1617Card.contains("garvoria1617")) {
                // The two branches differ in background, image height (384 here, 348 below) and
                // the setMain flag.
                layout.background = resources.getDrawable(BackgroundDrawable.garvoria1617Background)
                ticketBarcodeImage.setImageBitmap(
                    BarcodeEncoder.encode(
                        barcode = barcode,
                        format = BarcodeFormat.AZTEC,
                        width = 340,
                        height = 384,
                        setMain = false
                    )
                )
            } else {
                layout.background = resources.getDrawable(BackgroundDrawable.defaultBackground)
                // The close icon is replaced only in this branch; the 16-17 branch keeps whatever
                // the layout defines.
                imgClose.setImageResource(ImageDrawable.closeIcon)
                ticketBarcodeImage.setImageBitmap(
                    BarcodeEncoder.encode(
                        barcode = barcode,
                        format = BarcodeFormat.AZTEC,
                        width = 340,
                        height = 348,
                        setMain = true
                    )
                )
            }
        } catch (exception: WriterException) {
            // Do nothing
        }
    }
}
