/*
 * Callback that receives a page position, the total page count, two LocalDate lists and the
 * DateChangeBehavior of the change.
 */
package app.listener.calendar;

import com.necer.enumeration.DateChangeBehavior;

import java.util.List;

import org.threeten.bp.LocalDate;

public interface RangeSelectListener {

    void onRangeSelect(int position,int totalPager,List<LocalDate> localData,List<LocalDate>list, DateChangeBehavior dateChangeBehavior);


}
