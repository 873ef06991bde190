package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository class used to handle processing of bitmap objects, include loading from an [Uri],
 * correcting bitmap orientation, and handling of format conversion.
 */
class BitmapUtils(val context: Context) {

    private companion object

    /**
     * Variable used to hold the file which will hold the full-scale pictures from the device camera.
     * Note, this is returned by a function and only stored in this variable for class visibility.
     */
    private lateinit var cameraPictureFile: File

    /**
     * Main function, responsible for using a given [imageUri] to load and return a [Bitmap] object,
     * which includes resizing such that the values are appropriate for the max size of the image input,
     * and correcting the orientation such that portrait images are not sideways.
     */
    suspend fun getBitmap(imageUri: Uri): Bitmap? {
        // The rotation is read from its own stream before decoding, because each stream is
        // consumed by a single reader.
        val imageRotation = getImageRotation(imageUri)
        val bitmap: Bitmap = getSafeBitmap(imageUri) ?: return null
        return correctOrientation(bitmap, imageRotation)
    }

    /**
     * A [Bitmap] object is able to be inflated from an [InputStream], using [BitmapFactory]. Loading
     * a large image directly could use a lot of system resources, so this first loads only the
     * image's height/width, and downsamples and scales it when it is larger than a max height of
     * 1600 and a max width of 1200.
     */
    private suspend fun getSafeBitmap(imageUri: Uri): Bitmap? {

        // First, take copy of the image from the content resolver, and just use the options to load
        // the image's dimensions, but not actually inflate the bitmap.
        val bitmapLoadOptions = BitmapFactory.Options().apply {
            // With this flag set, decoding returns no bitmap and only fills outHeight and
            // outWidth. This avoids allocating pixels for a large image.
            inJustDecodeBounds = true
        }
        uriToBitmap(imageUri, bitmapLoadOptions)

        // If the dimensions are already safe, then return the input bitmap, before downsampling.
        if (bitmapLoadOptions.outHeight <= 1600 &&
            bitmapLoadOptions.outWidth <= 1200) {
            // Small images are decoded as-is, with no sampling or scaling.
            return uriToBitmap(imageUri)
        }

        // Use options to figure out needed reductioning size, and re-load the value, now with real data!
        bitmapLoadOptions.inSampleSize = calculateInSampleSize(bitmapLoadOptions)
        // This must be cleared, or the next decode would again return only the bounds.
        bitmapLoadOptions.inJustDecodeBounds = false
        uriToBitmap(imageUri, bitmapLoadOptions)

        // Finally, make a scaled copy of the input bitmap, to get the actual bitmap that will be used.
        val bitmapOriginal = uriToBitmap(imageUri, bitmapLoadOptions)
        val bitmapScaled = bitmapOriginal?.let { resizeBitmap(it) } ?: return null
        // Only the scaled bitmap is returned, so the sampled original's pixel memory is released
        // here when it is a separate bitmap.
        if (bitmapScaled !== bitmapOriginal) bitmapOriginal.recycle()
        return bitmapScaled
    }

    /**
     * Helper function, calculates a denominator, used to find the proper sample size of an input
     * image, such that the resultant image comes down below the set maximum height and width values.
     */
    private fun calculateInSampleSize(inputData: BitmapFactory.Options): Int {
        var sampleSize = 1
        val height: Int = inputData.outHeight
        val width: Int = inputData.outWidth
        if (height > 1600 || width > 1200) {
            val heightHalfMax: Int = height / 2
            val widthHalfMax: Int = width / 2
            // The sample size doubles only while both halved sides still reach their maximum. For
            // example, 4000x3000 gives halves of 2000x1500, so the size moves 1 -> 2, then stops
            // because 1000 < 1600. That decodes at 2000x1500.
            while (heightHalfMax / sampleSize >= 1600 &&
                widthHalfMax / sampleSize >= 1200) {
                sampleSize *= 2
            }
        }
        return sampleSize
    }

    /**
     * Helper method used to correct the orientation of an input [bitmap], using a [rotation] value
     * that was found from the EXIF data of the original file.
     */
    private suspend fun correctOrientation(bitmap: Bitmap, rotation: Float): Bitmap =
        withContext(Dispatchers.IO) {
            // preRotate takes degrees, clockwise in screen space. A 90 or 270 rotation swaps the
            // output width and height.
            val matrix = Matrix().apply {preRotate(rotation)}
            return@withContext Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

    /**
     * For orientation corrections to be performed appropriately, the EXIF [ExifInterface] data needs
     * to be interpreted when opening an [Uri], such that the returned value of this method can be
     * used to rotate the returned image upright. The value gotten here is converted to degrees,
     * and returned as a float value.
     */
    private suspend fun getImageRotation(imageUri: Uri): Float =
        withContext(Dispatchers.IO) {
            val inputStream: InputStream = context.contentResolver.openInputStream(imageUri)
                ?: return@withContext 0f
            inputStream.use {
                val orientation = ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Mirrored or transposed orientations fall through to 0, so only pure rotations
                // are corrected.
                return@withContext when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            }
        }

    /**
     * Helper function, should be used if an input bitmap needs to be scaled down to fit in the max
     * dimensions.
     *
     * This retains the aspect ratio of the original bitmap.
     */
    private suspend fun resizeBitmap(bitmap: Bitmap): Bitmap =
        withContext(Dispatchers.Default) {

        val heightMax = 1600
        val widthMax = 1200
        // This is the width/height ratio. It is compared against 1200/1600 = 0.75 to pick which
        // side is bound by its maximum.
        val resizeRatio: Float = bitmap.width.toFloat() / bitmap.height.toFloat()

        // 0.75 is the width/height ratio of the max dimensions.
        val (heightDesired: Int, widthDesired: Int) =
            if (0.75f > resizeRatio) { // Reducing width to match aspect.
                Pair(heightMax, (heightMax * resizeRatio).toInt())
            } else { // Reducing height to match aspect.
                // A ratio of exactly 0.75 lands here, so 1200 / 0.75 gives the full 1600x1200.
                Pair((widthMax / resizeRatio).toInt(), widthMax)
            }

        return@withContext Bitmap.createScaledBitmap(bitmap, widthDesired, heightDesired, true)
    }

    /**
     * Takes a content [uri] and converts it to a [Bitmap] object, provided with a possible [bitmapLoadOptions].
     */
    private suspend fun uriToBitmap(uri: Uri, bitmapLoadOptions: BitmapFactory.Options? = null): Bitmap? =
        withContext(Dispatchers.IO) {
            // This returns null when the resolver cannot open the uri, or when the data does not
            // decode.
            context.contentResolver.openInputStream(uri)?.use {
                return@withContext BitmapFactory.decodeStream(it, null, bitmapLoadOptions)
            }
        }

    /**
     * Method that will take a string [base64Img] and convert that into a bitmap object.
     *
     * While it is suspended, as it's CPU intensive, there is little danger of the function blocking
     * threads, as it merely interprets a string and creates a new object.
     */
    suspend fun base64ToBitmap(base64Img: String): Bitmap = withContext(Dispatchers.Default) {
        // NO_WRAP matches bitmapToJpgBase64, which encodes without line breaks.
        val decode = Base64.decode(base64Img, Base64.NO_WRAP)
        return@withContext BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }

    /**
     * Converts the input [bitmap] into a base64 representation of a jpg, if possible.
     */
    suspend fun bitmapToJpgBase64(bitmap: Bitmap): String = withContext(Dispatchers.IO) {
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            // The bytes are read only after compress has written the whole image into the stream.
            return@withContext Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        }
    }

    /**
     * Creates a temporary JPEG file in the app's external pictures directory, which the device
     * camera can use as the output location for its full size photo.
     */
    @Suppress("DEPRECATION")
    fun createImageFile(): File {
        context.apply {
            // createTempFile adds its own unique part after the timestamp prefix, so repeated
            // calls never reuse a file. Each call replaces the stored reference.
            cameraPictureFile = File.createTempFile(
                "JPEG_${System.currentTimeMillis()}_", ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        }
        return cameraPictureFile
    }

    /**
     * This helper function should be called to get a `Uri` for a newly created temporary image file,
     * which the device camera can write its full size photo content to.
     */
    fun getImageUri(): Uri {
        context.apply {
            // Every call creates a new file, which becomes the one returned by
            // getCameraPictureFile.
            return FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider", // Well... maybe put this string value into the R class someday.
                createImageFile()
            )
        }
    }

    /**
     * Returns the file last made by [createImageFile], and throws if no file was created yet.
     */
    @JvmName("requireCameraPictureFile") fun getCameraPictureFile(): File {
        // The initialization check avoids the lateinit access error and reports a clearer message
        // instead.
        return if (::cameraPictureFile.isInitialized) cameraPictureFile
        else throw IllegalStateException(
            "File not created: call createImageFile() before accessing cameraPictureFile")
    }


}
