/*
 * Abstract base for web-page activities, adding nothing beyond BaseActivity.
 */
package cn.welviren.club.ui.web;

import cn.welviren.club.ui.BaseActivity;

public abstract class BaseWebActivity extends BaseActivity {
}
