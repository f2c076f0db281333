// Stand-in for the Ask library's activity that asks for permissions.
package com.vistrav.ask;

import android.app.Activity;

public class AskActivity extends Activity {
}
