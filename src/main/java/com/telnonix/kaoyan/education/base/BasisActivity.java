package com.telnonix.kaoyan.education.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class BasisActivity extends AppCompatActivity {
}
