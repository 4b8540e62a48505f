/*
 * Empty subclass of androidx FileProvider; all behavior is inherited unchanged.
 */
package com.lorsalin.lib;

import androidx.core.content.FileProvider;

public class LuckyFileProvider extends FileProvider {

}
