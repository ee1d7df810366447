package com.app.base.common.ad;

/**
 * 广告关闭事件
 */
public class AdCloseEvent {
}
