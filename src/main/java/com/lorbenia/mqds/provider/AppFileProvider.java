/*
 * Reuses FileProvider's behaviour unchanged under an app-specific class name.
 */
package com.lorbenia.mqds.provider;

import android.support.v4.content.FileProvider;

public class AppFileProvider extends FileProvider {
}
