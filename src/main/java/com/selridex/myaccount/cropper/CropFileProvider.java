/*
 * An empty FileProvider subclass that inherits all of its content-URI file sharing unchanged.
 */
package com.selridex.myaccount.cropper;

import androidx.core.content.FileProvider;

public final class CropFileProvider extends FileProvider {
}
