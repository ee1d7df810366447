/*
 * Holds a year, month and day and rejects years outside 1900–2100 both when constructed and when
 * updated; month and day are stored without checks.
 */
package app.calendar.lunar;

/**
 * @description: 此类作用：公历初始话
 */
public class GregorianDate {
    public int year;
    public int month;
    public int day;

    public GregorianDate(int year, int month, int day) {
        checkYear(year);
        setDate(year, month, day);
    }

    public final void checkYear(int year) {
        // Both bounds are inclusive: 1900 and 2100 pass, while 1899 and 2101 throw.
        if (year < 1900 || year > 2100) {
            throw new RuntimeException("Year should be between 1900 and 2100");
        }
    }

    public final void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        return "Gregorian{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }

    public void update(int year, int month, int day) {
        // The check runs before setDate, so a rejected year leaves the previous date unchanged.
        checkYear(year);
        setDate(year, month, day);
    }
}
