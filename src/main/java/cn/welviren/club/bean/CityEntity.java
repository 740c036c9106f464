package cn.welviren.club.bean;

import cn.welviren.club.widget.select_city.IndexableEntity;

/**
 * One city of the city index. The server sends city; name is what the list shows and indexes.
 */
public class CityEntity implements IndexableEntity {
    private String city;
    private String name;
    private String pinyin;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
