package app.listener.calendar;

import com.necer.enumeration.DateChangeBehavior;

import org.threeten.bp.LocalDate;

/**
 * @description: 此类作用：页面改变的监听
 */
public interface PageChangeListener {

    /**
     *
     * @param localDate 公历数据
     * @param dateChangeBehavior 日期改变行为
     */
    void onPageChange(int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);


}
