/*
 * Has no members, so instances carry nothing beyond their type.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

class UserEvent {
}
