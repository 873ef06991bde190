/*
 * An empty FileProvider subclass that inherits all of its content-URI file sharing unchanged.
 */
package com.selridex.myaccount.rewards;

import androidx.core.content.FileProvider;

public final class TransFileProvider extends FileProvider {
}
