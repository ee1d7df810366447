// Stand-in for NCalendar (com.necer.enumeration.CalendarState): the calendar's folding state, handed
// to a state listener. No state is named by the app, so none is listed.
package com.necer.enumeration;

public enum CalendarState {
}
