package cn.welviren.club.widget.select_city;

/**
 * 可按拼音索引的一项: getFieldIndexBy 是参与排序和索引的文字 (如城市名), 排序时把算出的拼音交给 setFieldPinyinIndexBy.
 */
public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
