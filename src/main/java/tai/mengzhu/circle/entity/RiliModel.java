/*
 * A plain holder of public String fields with no methods and no declared constructor, so Java
 * supplies a no-argument one and every field stays null until code assigns it. Unlike DateModel,
 * it neither extends LitePalSupport nor implements Serializable.
 */
package tai.mengzhu.circle.entity;

/**
 * Most fields come in sets of four that share a stem and differ by a year, month, day or hour
 * ending, such as tian_gan_year to tian_gan_hour; the tiangan_ and dizhi_ sets are separate fields
 * from the tian_gan_ and di_zhi_ sets.
 */
public class RiliModel {

    public String na_yin_year;
    public String na_yin_month;
    public String na_yin_day;
    public String na_yin_hour;
    public String tian_gan_year;
    public String tian_gan_month;
    public String tian_gan_day;
    public String tian_gan_hour;
    public String xun_year;
    public String xun_month;
    public String xun_day;
    public String xun_hour;
    public String xun_kong_year;
    public String xun_kong_month;
    public String xun_kong_day;
    public String xun_kong_hour;
    public String zang_gan_year;
    public String zang_gan_month;
    public String zang_gan_day;
    public String zang_gan_hour;
    public String tian_gan_year_remark;
    public String tian_gan_month_remark;
    public String tian_gan_day_remark;
    public String tian_gan_hour_remark;
    /**
     * xiyongshen, like dayun, yilei, dzliuyi, tgliuyi, chushenriji and tonglei, is a single field
     * with no per-period split.
     */
    public String xiyongshen;
    public String di_zhi_year;
    public String di_zhi_month;
    public String di_zhi_day;
    public String di_zhi_hour;
    public String di_zhi_year_remark;
    public String di_zhi_month_remark;
    public String di_zhi_day_remark;
    public String di_zhi_hour_remark;
    public String dayun;
    /**
     * This set's year field is spelled tiangan_yera, so any lookup by name must use that exact
     * spelling.
     */
    public String tiangan_yera;
    public String dizhi_year;
    public String tiangan_month;
    public String dizhi_month;
    public String tiangan_day;
    public String dizhi_day;
    public String tiangan_hour;
    public String dizhi_hour;
    public String five_elements_year;
    public String five_elements_month;
    public String five_elements_day;
    public String five_elements_hour;
    public String yilei;
    public String dzliuyi;
    public String tgliuyi;
    public String nongli_year;
    public String nongli_month;
    public String nongli_day;
    public String nongli_hour;
    public String chushenriji;
    public String tonglei;
    public String ba_zi_year;
    public String ba_zi_month;
    public String ba_zi_day;
    public String ba_zi_hour;
    public String di_shi_year;
    public String di_shi_month;
    public String di_shi_day;
    public String di_shi_hour;
}
