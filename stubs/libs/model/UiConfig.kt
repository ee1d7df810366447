// Stand-in for UpdateAppUtils' model.UiConfig (not served): uiType "CUSTOM" shows customLayoutId,
// whose views are found by the library's id names (tv_update_title, tv_update_content,
// btn_update_sure, btn_update_cancel).
package model

data class UiConfig(
    var uiType: String = "PLENTIFUL",
    var customLayoutId: Int? = null,
    var updateBtnText: CharSequence = "立即更新",
)
