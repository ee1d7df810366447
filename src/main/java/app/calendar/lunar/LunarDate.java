/*
 * Has the same fields and year check as GregorianDate; only toString differs, printing a "Lunar{"
 * prefix.
 */
package app.calendar.lunar;

public class LunarDate extends GregorianDate {
    public LunarDate(int year, int month, int day) {
        super(year, month, day);
    }


    @Override
    public String toString() {
        return "Lunar{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
