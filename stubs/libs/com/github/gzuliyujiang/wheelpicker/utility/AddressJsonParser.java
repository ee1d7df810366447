// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser): reads a
// JSON array of provinces, each holding its cities and they their counties, under the field names
// set on the Builder. A field that a record lacks is read as "" (or no children); a field holding
// an object or array keeps its JSON text.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser {
    private final Builder builder;

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                ProvinceEntity provinceEntity = read(province, new ProvinceEntity(), builder.provinceCodeField, builder.provinceNameField);
                JSONArray cities = province.optJSONArray(builder.provinceChildField);
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    CityEntity cityEntity = read(city, new CityEntity(), builder.cityCodeField, builder.cityNameField);
                    JSONArray counties = city.optJSONArray(builder.cityChildField);
                    for (int k = 0; counties != null && k < counties.length(); k++)
                        cityEntity.getCountyList().add(read(counties.getJSONObject(k), new CountyEntity(),
                                builder.countyCodeField, builder.countyNameField));
                    provinceEntity.getCityList().add(cityEntity);
                }
                provinces.add(provinceEntity);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad address JSON", e);
        }
        return provinces;
    }

    private static <T extends AddressEntity> T read(JSONObject object, T entity, String codeField, String nameField) {
        entity.setCode(object.optString(codeField));
        entity.setName(object.optString(nameField));
        return entity;
    }

    public static class Builder {
        private String provinceCodeField = "code", provinceNameField = "name", provinceChildField = "cityList";
        private String cityCodeField = "code", cityNameField = "name", cityChildField = "areaList";
        private String countyCodeField = "code", countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
