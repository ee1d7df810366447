/*
 * Captures GwAddressInfoModel as a Gson TypeToken subclass for deserialization.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import com.google.gson.reflect.TypeToken
import com.dalnotec.xcsrfh.sdewt.entity.GwAddressInfoModel

class GwAddressInfoTypeToken : TypeToken<GwAddressInfoModel>() {
}
