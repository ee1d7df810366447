// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.impl.AddressProvider): provinces,
// their cities and the cities' counties as LinkageProvider data. Address mode 0 shows all three
// levels, mode 1 only province and city.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.Collections;
import java.util.List;

public class AddressProvider implements LinkageProvider {
    private final List<ProvinceEntity> data;
    private final int addressMode;

    public AddressProvider(List<ProvinceEntity> data, int addressMode) {
        this.data = data;
        this.addressMode = addressMode;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return addressMode == 0;
    }

    @Override
    public List<?> provideFirstData() {
        return data;
    }

    @Override
    public List<CityEntity> linkageSecondData(int firstIndex) {
        return firstIndex < 0 || firstIndex >= data.size() ? Collections.emptyList() : data.get(firstIndex).getCityList();
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        List<CityEntity> cities = linkageSecondData(firstIndex);
        return secondIndex < 0 || secondIndex >= cities.size() ? Collections.emptyList() : cities.get(secondIndex).getCountyList();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        return find(data, firstValue);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return find(linkageSecondData(firstIndex), secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return find(linkageThirdData(firstIndex, secondIndex), thirdValue);
    }

    /** Index of the entity equal to value or named like it. */
    private static int find(List<?> list, Object value) {
        if (value == null) return INDEX_NO_FOUND;
        for (int i = 0; i < list.size(); i++) {
            AddressEntity entity = (AddressEntity) list.get(i);
            if (entity.equals(value) || entity.getName().equals(value.toString())) return i;
        }
        return INDEX_NO_FOUND;
    }
}
