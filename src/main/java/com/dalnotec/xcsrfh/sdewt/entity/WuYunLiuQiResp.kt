/*
 * Wraps a code and message around obj, initially an empty WuYunLiuQiModel.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 五运六气响应对象
 */
class WuYunLiuQiResp {
    var code = 0
    var msg = ""
    var obj = WuYunLiuQiModel()
}
