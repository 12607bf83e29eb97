package com.pelvavo.khadamatal.features.rates;

import android.app.Activity;

/** Admin price-entry screen behind ListCurrency's admin gate; it has no content of its own. */
public class FormActivity extends Activity {
}
