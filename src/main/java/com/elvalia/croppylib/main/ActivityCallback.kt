package com.elvalia.croppylib.main

import android.app.Activity

/** The crop screen's handle on its activity, for dialog buttons that close it. */
class ActivityCallback(val activity: Activity)
