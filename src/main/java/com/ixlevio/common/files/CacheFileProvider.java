package com.ixlevio.common.files;

import L0.c_2;

/**
 * Declares no members. All behaviour comes from c_2.
 */
public class CacheFileProvider extends c_2 {
    public CacheFileProvider() {
    }
}
