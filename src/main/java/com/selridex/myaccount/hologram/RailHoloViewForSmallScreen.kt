package com.selridex.myaccount.hologram

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RadialGradient
import android.graphics.Shader
import android.hardware.SensorManager
import android.os.Handler
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.firstgreatwestern.R

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class RailHoloViewForSmallScreen(context: Context, attrs: AttributeSet) : View(context, attrs), Runnable, TiltSensor.TiltListener {

    private val tiltSensor: TiltSensor
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG) // For glow effect
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG) // For the fading outline
    private val handler = Handler() // For animation loop
    private var radius = 1 // Radius of the hologram circle
    private var elapsedTime: Long = 0
    private var customLogo: Bitmap? = null // Replaces the default logo when set
    private val logoCutout: Bitmap
    private val scaledLogo: Bitmap
    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var offsetX = 0
    private var offsetY = 1

    // Holo colours - user-overridable. holoColours[0] == 0 means "use defaults".
    private val holoColours = IntArray(5)
    private val defaultColours = intArrayOf(
        resolveColor(R.color.holo_centre),
        resolveColor(R.color.holo_inner),
        resolveColor(R.color.holo_middle),
        resolveColor(R.color.holo_outer),
        resolveColor(R.color.holo_edge),
    )
    /**
     * The length must match the colour arrays, because RadialGradient pairs each colour with one
     * stop.
     */
    private val colourStops = floatArrayOf(0f, 0.25f, 0.5f, 0.80f, 1f)

    /**
     * A zero first entry selects the defaults, so a caller-supplied list starting with ARGB 0 is
     * ignored entirely.
     */
    private val activeColours: IntArray
        get() = if (holoColours[0] != 0) holoColours else defaultColours

    init {
        glowPaint.strokeWidth = 1f
        glowPaint.style = Paint.Style.FILL
        logoCutout = BitmapFactory.decodeResource(resources, R.drawable.logo_cutout)
        // Half the size of the standard view's default logo, 75x60 px. A custom logo is still
        // drawn unscaled.
        scaledLogo = Bitmap.createScaledBitmap(logoCutout, 75, 60, true)
        val sensorManager = ContextCompat.getSystemService(context, SensorManager::class.java) as SensorManager
        tiltSensor = TiltSensor(sensorManager)
    }

    override fun onTilt(x: Float, y: Float) {
        // offsetY starts at 1 so tilt updates begin. Once both offsets round to 0, updates stop
        // being applied.
        if (offsetX != 0 || offsetY != 0) {
            // Normalise by gravity
            val debugX = x / 9.81f
            var debugY = y / 9.81f

            // The vertical tilt factor never drops below 0.5.
            if (debugY < .5f) {
                debugY = .5f
            }

            // Moves a quarter of the way to the target with integer division. With radius 50 and x
            // = 9.81, the target is 250, so 0 becomes 62.
            offsetX += ((debugX * (radius * 5f)).toInt() - offsetX) / 4
            offsetY += ((debugY * (radius * 5f)).toInt() - offsetY) / 4
        }
    }

    fun setCustomLogo(logoRes: Int) {
        customLogo = BitmapFactory.decodeResource(resources, logoRes)
    }

    /**
     * Set the hologram colour gradient. Pass up to 5 ARGB ints ordered from inner to outer ring.
     * Pass fewer than 5 entries to use defaults for the remaining positions.
     */
    fun setHoloColours(holoColorList: IntArray) {
        for (i in defaultColours.indices) {
            // Every slot is rewritten: missing entries take the defaults and surplus entries are
            // dropped.
            holoColours[i] = if (i < holoColorList.size) holoColorList[i] else defaultColours[i]
        }
    }

    /**
     * Adjust the logo colour
     */
    fun setBaseColor(baseColor: Int) {
        tintPaint.colorFilter = PorterDuffColorFilter(baseColor, PorterDuff.Mode.SRC_IN)
    }

    fun stop() {
        tiltSensor.stopListening()
        // Stops the self-rescheduling frame loop started in start().
        handler.removeCallbacks(this)
    }

    fun start() {
        // Posting again without stop runs a second loop, so elapsedTime advances twice as fast.
        handler.post(this)
        tiltSensor.startListening(this)
    }

    fun resolveColor(int: Int):Int {
        return ContextCompat.getColor(context, int)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // run() reads this value, so the glow geometry lags one draw behind any size change and
        // uses 1 before the first draw.
        radius = minOf(width, height) / 2 // Calculate radius based on view size
        val centerX = (canvas.width / 2).toFloat()
        val centerY = (canvas.height / 2).toFloat()

        // Draw glowing circle
        canvas.drawCircle(centerX, centerY, radius.toFloat(), glowPaint)

        // Draw outline circle
        canvas.drawCircle(centerX, centerY, radius.toFloat(), outlinePaint)

        val bitmapToDraw = customLogo ?: scaledLogo
        canvas.drawBitmap(
            bitmapToDraw,
            centerX - bitmapToDraw.width / 2,
            centerY - bitmapToDraw.height / 2,
            tintPaint,
        )
    }

    override fun run() {
        elapsedTime += 16 // Approximately add 16ms each frame (60fps)
        val period = 4000L // Full loop in 4 seconds
        // Whole degrees only: 2000 ms gives 180.
        val angle = (elapsedTime % period) * 360 / period

        // Calculate gradient offset for "circular" flowing effect
        val gradientRadius = radius * 6 // Radius of the glowing area
        val offsetXRadians = Math.toRadians(angle.toDouble()) // Convert angle to radians
        val offsetXPosition = radius * 2.0 // How far the glow moves from center

        val centerX = offsetX + (offsetXPosition * cos(offsetXRadians)).toFloat()
        val centerY = offsetY + (offsetXPosition * sin(offsetXRadians)).toFloat()

        // Update the shader with the flowing gradient
        val gradient = RadialGradient(
            centerX,
            centerY,
            gradientRadius.toFloat(),
            activeColours,
            colourStops,
            Shader.TileMode.CLAMP,
        )
        glowPaint.shader = gradient
        glowPaint.maskFilter = BlurMaskFilter(1f, BlurMaskFilter.Blur.INNER)

        // The outline fades over the first second, then keeps its last colour. The frame at 992 ms
        // clamps to an opacity of 0.3, which is alpha 76.
        if (elapsedTime < 1000f) {
            val opacity = max(1 - elapsedTime / 1000f, .3f)
            val color = resolveColor(R.color.holo_outline)
            val opacityColor = ColorUtils.setAlphaComponent(color, (opacity * 255).toInt())
            outlinePaint.color = opacityColor
        }
        invalidate() // Redraw view
        // Time advances 16 ms per executed frame, not by wall-clock time.
        handler.postDelayed(this, 16) // Schedule next frame
    }
}
