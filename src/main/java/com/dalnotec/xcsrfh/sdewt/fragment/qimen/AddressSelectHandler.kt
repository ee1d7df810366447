package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import async.core.TaskRuntime

/**
 * Hides the loading dialog first, then redraws the chart for the chosen address.
 */
suspend fun TaskRuntime.handleAddressSelected(fragment: YanPanFragment) {
    // 在UI上隐藏正在加载的Dialog
    fragment.hideLoadingDialog()
    // 排盘
    fragment.refreshVellaVex()
}
