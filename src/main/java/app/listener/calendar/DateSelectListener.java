/*
 * Callback with one method that receives a selected date as a threeten LocalDate.
 */
package app.listener.calendar;

import org.threeten.bp.LocalDate;

/**
 * @description: 此类作用：点击的日期监听
 */
public interface DateSelectListener {

    void onDateSelect(LocalDate date);


}
