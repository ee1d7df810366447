// Stand-in for NCalendar (com.necer.enumeration.DateChangeBehavior): what changed the calendar's
// date, handed to page and range listeners. No behaviour is named by the app, so none is listed.
package com.necer.enumeration;

public enum DateChangeBehavior {
}
