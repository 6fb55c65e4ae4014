/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.ixlevio.common.files;

import androidx.core.content.FileProvider;

public class CacheFileProvider extends FileProvider {
    public CacheFileProvider() {
    }
}
