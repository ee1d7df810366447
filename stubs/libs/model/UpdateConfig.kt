// Stand-in for UpdateAppUtils' model.UpdateConfig (teprinciple UpdateAppUtils 2.x, not served):
// the options the app sets.
package model

data class UpdateConfig(
    var isShowNotification: Boolean = false,
    var force: Boolean = false,
    var alwaysShow: Boolean = true,
)
