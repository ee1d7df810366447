/*
 * Holds one picked year, month, day and hour as four strings; extending LitePalSupport lets
 * LitePal store it as a table row, and Serializable lets it be put in an Intent or Bundle.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DateModel extends LitePalSupport implements Serializable{
    public String mSelYear;
    public String mSelMonth;
    public String mSelDay;
    public String mSelHour;

    public DateModel(String mSelYear, String mSelMonth, String mSelDay, String mSelHour) {
        this.mSelYear = mSelYear;
        this.mSelMonth = mSelMonth;
        this.mSelDay = mSelDay;
        this.mSelHour = mSelHour;
    }
}
