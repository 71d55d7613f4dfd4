package com.zenvonex.matka.activityclass;

import base.BaseActivity;

/** A plain screen that shows its title. */
public class NewPassActivity extends BaseActivity {
}
