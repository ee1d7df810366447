/*
 * Wraps one chart reply, with a raw data string and a ComposingStickModel in obj.
 */
package com.dalnotec.xcsrfh.sdewt.entity

 class ComposingStickResp {
     var code = 0
     var msg = ""
     var data:String = ""
     var obj:ComposingStickModel = ComposingStickModel()
}
