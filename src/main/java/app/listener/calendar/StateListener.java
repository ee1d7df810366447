/*
 * Callback with one method that receives a CalendarState value.
 */
package app.listener.calendar;

import com.necer.enumeration.CalendarState;

public interface StateListener {

    void onStateChange(CalendarState state);
}
