// Stand-in for UpdateAppUtils' listener.OnInitUiListener (not served): lets the app touch the
// update dialog's views once they are made.
package listener

import android.view.View
import model.UiConfig
import model.UpdateConfig

interface OnInitUiListener {
    fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig)
}
