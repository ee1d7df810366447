/*
 * Gives Gson the full generic type for parsing GwAddressInfoModel.
 */
package com.dalnotec.xcsrfh.sdewt.fragment.qimen

import com.google.gson.reflect.TypeToken
import com.dalnotec.xcsrfh.sdewt.entity.GwAddressInfoModel

class AddressInfoTypeToken : TypeToken<GwAddressInfoModel>()
