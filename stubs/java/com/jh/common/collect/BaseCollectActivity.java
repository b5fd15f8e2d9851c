package com.jh.common.collect;

import com.jh.app.util.BaseActivity;

/**
 * Stand-in: the base activity of the library's usage collection; it collects nothing.
 */
public class BaseCollectActivity extends BaseActivity {
}
