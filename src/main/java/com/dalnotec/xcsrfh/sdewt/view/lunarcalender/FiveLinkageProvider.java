package com.dalnotec.xcsrfh.sdewt.view.lunarcalender;

import java.util.List;

/**
 * 五级联动的数据提供者
 */
public interface FiveLinkageProvider {
    /**
     * 找不到对应项，返回 -1
     */
    int INDEX_NO_FOUND = -1;

    /**
     * 提供第一级的数据，必须实现
     *
     * @return 第一级数据源，如果不提供则返回空的数组
     */
    List<?> provideFirstData();

    /**
     * 根据第一级的选择项联动第二级的数据进行更新，如果第一级为普通列表，这里则根据第一项的索引联动第二项的数据。
     *
     * @param selectedFirstIndex 第一项的选中项位置索引
     * @return 第二级应该更新的数据源，如果不需要更新，则返回空的数组
     */
    List<?> linkageSecondData(int selectedFirstIndex);

    /**
     * 根据第二级的选择项联动第三级的数据进行更新，如果第二级为普通列表，这里则根据第二项的索引联动第三项的数据。
     *
     * @param selectedFirstIndex  第一项的选中项位置索引
     * @param selectedSecondIndex 第二项的选中项位置索引
     * @return 第三级应该更新的数据源，如果不需要更新，则返回空的数组
     */
    List<?> linkageThirdData(int selectedFirstIndex, int selectedSecondIndex);
    /**
     * The fourth and fifth levels receive every earlier index, but an implementation may ignore
     * them and return a fixed list, as the hour and minute lists do.
     */
    List<?> linkageFourthData(int selectedFirstIndex, int selectedSecondIndex,int thirdIndex,int fourthIndex);
    List<?> linkageFifthData(int selectedFirstIndex, int selectedSecondIndex,int thirdIndex,int fourthIndex,int fifthIndex);


    /**
     * 根据第一项数据项的值寻找默认的选中索引位置。
     *
     * @param firstValue 第一项的数据项的值
     * @return 第一项默认的选中索引位置项
     */
    int findFirstIndex(Object firstValue);
    /**
     * These lookups take only the value, with no parent indices, so the fourth and fifth lists
     * must not depend on earlier selections.
     */
    int findFourThIndex(Object fourthValue);
    int findFifthIndex(Object fifthValue);

    /**
     * 根据第二项的数据项的值寻找默认的选中索引位置。
     *
     * @param selectedFirstIndex 第一项选中的索引位置
     * @param secondValue        第二项的数据项的值
     * @return 第二项默认的选中索引位置项
     */
    int findSecondIndex(int selectedFirstIndex, Object secondValue);
    /**
     * Both parent indices are needed to choose which third-level list is searched.
     */
    int findThirdIndex(int selectedFirstIndex, int selectedSecondIndex,Object thirdValue);

    /**
     * 第一项是否显示。
     *
     * @return true 则显示，false 则不显示
     */
    boolean firstLevelVisible();

    /**
     * 第三项是否显示。
     *
     * @return true 则显示，false 则不显示
     */
    boolean thirdLevelVisible();
}
