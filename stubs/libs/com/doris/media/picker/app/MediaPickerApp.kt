// Stand-in for the Doris media picker (com.doris.media.picker.app.MediaPickerApp): the Application
// base class the app extends; the picker stand-in needs no set-up at start.
package com.doris.media.picker.app

import android.app.Application

open class MediaPickerApp : Application()
