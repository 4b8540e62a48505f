package com.lorsalin.lib;

import android.support.v4.content.FileProvider;

public class LuckyFileProvider extends FileProvider {

}
