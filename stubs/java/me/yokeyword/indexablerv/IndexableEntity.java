/*
 * Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv), which Maven Central does not
 * serve: an entry of an IndexableAdapter, indexed by the first letter (of the pinyin) of its field.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
