/*
 * Supplies the five wheels of the picker. The first three levels come from a nested
 * LunarCalendarModel tree, in which each model's getDataList holds the next level. The last two
 * levels are fixed hour labels "0点" to "23点" and minute labels "0分" to "59分". The linkage methods
 * index straight into the tree, so the indices passed in must be valid for the current lists. The
 * find methods turn default values into indices by exact text match, against getLunarValue for the
 * tree levels and against the label text for hours and minutes.
 */
package com.dalnotec.xcsrfh.sdewt.view.lunarcalender;

import android.text.TextUtils;

import com.dalnotec.xcsrfh.sdewt.entity.LunarCalendarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 五级联动选择器的数据提供者，其中
 * <ol>
 *  <li> {@link #firstLevelVisible()} 表示第一级是否需要显示，true 表示显示。</li>
 *  <li> {@link #thirdLevelVisible()} 表示第三级是否需要显示，true 表示显示。</li>
 * </ol>
 *
 */
public class LunarCalenderProvider implements FiveLinkageProvider {
    private final List<LunarCalendarModel> listLunarCalendar;
    private final List<String> listHour;
    private final List<String> listMinute;

    public LunarCalenderProvider(List<LunarCalendarModel> listLunarCalendar){
        this.listLunarCalendar = listLunarCalendar;
        // Both label lists are built once here; linkageFourthData returns the hour list itself, so
        // every caller shares the same instance.
        this.listHour = getHourList();
        this.listMinute = getMinuteList();
    }

    private List<String> getHourList() {
        List<String> list = new ArrayList<>();
        for(int i=0;i<24;i++){
            list.add(i+"点");
        }
        return list;
    }

    private List<String> getMinuteList() {
        List<String> list = new ArrayList<>();
        for(int i=0;i<60;i++){
            list.add(i+"分");
        }
        return list;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return true;
    }
    @Override
    public List<LunarCalendarModel> provideFirstData() {
        return listLunarCalendar;
    }
    @Override
    public List<LunarCalendarModel> linkageSecondData(int selectedFirstIndex) {
        // The index must be within the first-level list, otherwise List.get throws.
        return listLunarCalendar.get(selectedFirstIndex).getDataList();
    }
    @Override
    public List<LunarCalendarModel> linkageThirdData(int selectedFirstIndex, int selectedSecondIndex) {
        // Each second-level item is cast to LunarCalendarModel, so every item at that level must
        // be one.
        return ((LunarCalendarModel) listLunarCalendar.get(selectedFirstIndex).getDataList().get(selectedSecondIndex)).getDataList();
    }

    @Override
    public List<String> linkageFourthData(int selectedFirstIndex, int selectedSecondIndex, int thirdIndex, int fourthIndex) {
        return listHour;
    }

    @Override
    public List<String> linkageFifthData(int selectedFirstIndex, int selectedSecondIndex, int thirdIndex, int fourthIndex, int fifthIndex) {
        // Unlike the hour level, this builds a fresh 60-item list on every call; its contents
        // equal listMinute, which findFifthIndex searches.
        return getMinuteList();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        // Calls toString on the value, so a null default throws here before any lookup.
        return getDefaultIndex(firstValue.toString(),provideFirstData());
    }

    @Override
    public int findFourThIndex(Object fourthValue) {
        return getDefaultTimeIndex(fourthValue.toString(),listHour);
    }

    @Override
    public int findFifthIndex(Object fifthValue) {
        return getDefaultTimeIndex(fifthValue.toString(),listMinute);
    }

    @Override
    public int findSecondIndex(int selectedFirstIndex, Object secondValue) {
        return getDefaultIndex(secondValue.toString(),linkageSecondData(selectedFirstIndex));
    }

    @Override
    public int findThirdIndex(int selectedFirstIndex, int selectedSecondIndex, Object thirdValue) {
        return getDefaultIndex(thirdValue.toString(),linkageThirdData(selectedFirstIndex,selectedSecondIndex));
    }

    /**
     * Returns the first position whose getLunarValue equals value according to TextUtils.equals,
     * or 0 otherwise; a miss, a match at position 0 and an empty list all give 0.
     */
    public int getDefaultIndex(String value, List<LunarCalendarModel> list) {
        int defaultIndex = 0;
        for(int i=0;i<list.size();i++){
            if(TextUtils.equals(value,list.get(i).getLunarValue())){
                defaultIndex = i;
                break;
            }
        }
        return defaultIndex;
    }
    /**
     * The same search over plain labels: for example, "8点" in the hour list gives 8, while "8" or
     * "25点" gives 0.
     */
    public int getDefaultTimeIndex(String value, List<String> list) {
        int defaultIndex = 0;
        for(int i=0;i<list.size();i++){
            if(TextUtils.equals(value,list.get(i))){
                defaultIndex = i;
                break;
            }
        }
        return defaultIndex;
    }
}
