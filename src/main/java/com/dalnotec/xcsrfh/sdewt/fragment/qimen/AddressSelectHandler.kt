/*
 * Hides the fragment's loading dialog, then calls refreshVellaVex, in that order.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.handleAddressSelected(fragment: YanPanFragment) {
    // 在UI上隐藏正在加载的Dialog
    fragment.dismissDialog()
    // 排盘
    fragment.refreshVellaVex()
}
