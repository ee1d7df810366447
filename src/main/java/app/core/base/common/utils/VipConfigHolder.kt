/*
 * Global holder for the VIP configuration, null until something assigns it.
 */
package app.core.base.common.utils

import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipConfigModel

object VipConfigHolder {
    @JvmStatic
    var vipConfig: VipConfigModel? = null
}
